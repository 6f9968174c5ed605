/*
 * Connects a Task, a continuation that returns another Task, and the TaskCompletionSource2 that
 * carries the final result. onComplete is registered on the first task and queues a
 * ContinuationTask on the executor. That task runs the continuation and registers this same object
 * on the returned task. The three other methods then copy the returned task's success, failure or
 * cancellation to source.
 */
package tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class TaskContinuationRelay<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, OnCompleteListener {
    public final Continuation continuation;
    public final Executor executor;
    public final TaskCompletionSource2 source;

    public TaskContinuationRelay(Executor executor, Continuation continuationretainer, TaskCompletionSource2 source) {
        this.executor = executor;
        this.continuation = continuationretainer;
        this.source = source;
    }

    @Override // OnCanceledListener
    public final void onCanceled() {
        // A cancelled returned task cancels the source rather than failing it.
        this.source.setCanceled();
    }

    @Override // OnFailureListener
    public final void onFailure(Exception e) {
        this.source.setException(e);
    }

    @Override // OnSuccessListener
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.source.setResult(tcontinuationresult);
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        ContinuationTask continuationTask = 
        new ContinuationTask(this, task);
        executor.execute(continuationTask);
    }
}
