package tasks;

import coroutines.SplashViewModel;

import kotlin.Unit;

public final class FailureTask implements Runnable {
    public final int kind;
    public final Object task;
    public final Object owner;
    public FailureTask(FailureListener owner, Task2 task) {
        this.kind = 0;
        this.owner = owner;
        this.task = task;
    }

    public FailureTask(SplashViewModel task, coroutines.ResultHandler owner) {
        this.kind = 1;
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                synchronized (((FailureListener) this.owner).lock) {
                    CompletionListener completionListener = ((FailureListener) this.owner).listener;
                    Exception exception = ((Task2) this.task).getException();
                    common.ErrorReporter.checkNotNull(exception);
                    completionListener.onFailure(exception);
                }
                return;
            default:
                coroutines.ResultHandler resultHandler = (coroutines.ResultHandler) this.owner;
                SplashViewModel splashViewModel = (SplashViewModel) this.task;
                resultHandler.resumeUndispatched(splashViewModel, Unit.INSTANCE);
                return;
        }
    }
}
