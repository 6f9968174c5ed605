/*
 * Runs work in two ways: mainExecutor posts tasks to the main thread's Looper through mainHandler,
 * and executeSerially passes them to a SerialExecutorImpl built over the given ExecutorService.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements TaskExecutor {
    public final PostingExecutor mainExecutor = new PostingExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutorImpl serialExecutor;

    public MainThreadExecutor(ExecutorService executorService) {
        this.serialExecutor = new SerialExecutorImpl(executorService);
    }

    public final void executeSerially(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return this.mainExecutor;
    }

    @Override
    public final SerialExecutor getSerialTaskExecutor() {
        return this.serialExecutor;
    }

    // Posts tasks to the main thread.
    private final class PostingExecutor implements Executor {
        public PostingExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            // Reads mainHandler when a task is submitted, not when mainExecutor is created, so the
            // field order does no harm unless execute runs during construction.
            mainHandler.post(command);
        }
    }
}
