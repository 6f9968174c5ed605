/*
 * Runs a success continuation on a completed Task and ties the continuation's result to a
 * CallableTaskCompletion. The callable's then receives the task's result. A failure or
 * cancellation of the source task, or an exception from then, goes straight to the completion.
 * Otherwise the completion listens to the returned source through the immediate executor, so its
 * outcome is relayed.
 */
package tasks;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class CallableTask implements Runnable {
    public final CallableTaskCompletion callable;
    public final Task task;

    public CallableTask(CallableTaskCompletion callable, Task task) {
        this.callable = callable;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallableTaskCompletion callable = this.callable;
        TaskCompletionSource2 taskCompletionSource2;
        try {
            Task task = this.task;
            // getResult throws RuntimeExecutionException for a failed task and
            // CancellationException for a cancelled one, and the handlers below tell these apart.
            taskCompletionSource2 = callable.callable.then(task.getResult());
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause so the completion sees the original exception; a cause that is not
            // an Exception falls back to the wrapper itself.
            if (e.getCause() instanceof Exception) {
                callable.onFailure((Exception) e.getCause());
            } else {
                callable.onFailure(e);
            }
            return;
        } catch (CancellationException unused) {
            callable.onCanceled();
            return;
        } catch (Exception e2) {
            callable.onFailure(e2);
            return;
        }
        ImmediateExecutor executor = Tasks.immediate;
        // The same completion object is registered for all three outcomes.
        taskCompletionSource2.addOnSuccessListener(executor, callable);
        taskCompletionSource2.addOnFailureListener(executor, callable);
        taskCompletionSource2.addOnCanceledListener(executor, callable);
    }
}
