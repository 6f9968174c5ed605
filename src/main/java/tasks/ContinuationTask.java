/*
 * A Runnable whose work depends on kind, with target and argument cast to the types that kind
 * expects. Kind 0 runs a TaskContinuationRelay's continuation on the completed task and chains the
 * task it returns back into the relay. Kind 1 times out a pending IPC request. Any other kind
 * passes a Response to a ResponseHandler.
 */
package tasks;

import android.util.Log;

import kotlin.Unit;

import responses.Response;
import responses.ResponseHandler;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class ContinuationTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public ContinuationTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds kind 0, storing the relay as argument and the completed task as target.
     */
    public ContinuationTask(TaskContinuationRelay argument, Task target) {
        this.kind = 0;
        this.argument = argument;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task task;
        switch (this.kind) {
            case 0:
                TaskContinuationRelay ctx = (TaskContinuationRelay) this.argument;
                final TaskCompletionSource2 continuationSource = ctx.source;
                try {
                    Continuation continuation = ctx.continuation;
                    Task continuationTask = (Task) this.target;
                    // The continuation must return a Task; that task's outcome, not the
                    // continuation's return, settles the relay's source.
                    task = (Task) continuation.then(continuationTask);
                } catch (RuntimeExecutionException e) {
                    // As in CallableTask, an Exception cause is unwrapped, and any other cause
                    // leaves the wrapper as the reported exception.
                    if (e.getCause() instanceof Exception) {
                        continuationSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        continuationSource.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    continuationSource.setException(e2);
                    return;
                }
                // A null Task becomes a NullPointerException on the source through the relay's
                // onFailure.
                if (task == null) {
                    ctx.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    // The relay receives the returned task's success, failure or cancellation and
                    // copies it to its source.
                    task.addOnSuccessListener(Tasks.immediate, ctx);
                    task.addOnFailureListener(Tasks.immediate, ctx);
                    task.addOnCanceledListener(Tasks.immediate, ctx);
                    return;
                }
            case 1:
                ipc.MessengerIpcClient messengerIpcClient = (ipc.MessengerIpcClient) this.target;
                int requestId = ((ipc.IpcRequest) this.argument).requestId;
                // Under the client's monitor the lookup and the removal happen together; a request
                // that is no longer in requests, for example one already answered, is left alone.
                synchronized (messengerIpcClient) {
                    ipc.IpcRequest ipcRequest = messengerIpcClient.requests.get(requestId);
                    if (ipcRequest != null) {
                        // Capacity 31 fits the 20 characters of the prefix plus up to 11 for an
                        // int such as -2147483648; it is only an initial size.
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                        messengerIpcClient.requests.remove(requestId);
                        ipcRequest.fail(new ipc.IpcException("Timed out waiting for response", null));
                        messengerIpcClient.unbindIfIdle();
                    }
                }
                return;
            default:
                ResponseHandler handler = (ResponseHandler) this.target;
                Response response = (Response) this.argument;
                handler.handle(response, Unit.INSTANCE);
                return;
        }
    }
}
