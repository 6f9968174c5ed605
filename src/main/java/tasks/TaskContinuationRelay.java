package tasks;

import java.util.concurrent.Executor;

public final class TaskContinuationRelay<TResult, TContinuationResult> implements TaskContinuation<TContinuationResult>, CompletionListener, ResultListener, CompleteListener {
    public final Callable2 continuation;
    public final Executor executor;
    public final TaskCompletionSource2 source;

    public TaskContinuationRelay(Executor executor, Callable2 continuationretainer, TaskCompletionSource2 source) {
        this.executor = executor;
        this.continuation = continuationretainer;
        this.source = source;
    }

    @Override // tasks.ResultListener
    public final void onCancelled() {
        this.source.setCanceled();
    }

    @Override // tasks.CompletionListener
    public final void onFailure(Exception e) {
        this.source.setException(e);
    }

    @Override // tasks.TaskContinuation
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.source.setResult(tcontinuationresult);
    }

    @Override // tasks.CompleteListener
    public final void onComplete(Task2 task) {
        ContinuationTask continuationTask = 
        new ContinuationTask(this, task);
        executor.execute(continuationTask);
    }
}
