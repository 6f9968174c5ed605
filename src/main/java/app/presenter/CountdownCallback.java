package app.presenter;

import callback.CompletionCallback;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Waits for several background clean-ups: each one that finishes counts down {@link #pending}, and the
 * last of the {@link #total} runs {@link #onDone}.
 */
public final class CountdownCallback implements CompletionCallback {
    public final int total;
    public final AtomicInteger pending;
    public final Function0 onDone;

    public CountdownCallback(int total, AtomicInteger pending, Function0 onDone) {
        this.total = total;
        this.pending = pending;
        this.onDone = onDone;
    }

    @Override
    public void onComplete() {
        int left = pending.decrementAndGet();
        Timber.Forest.d("clean-up finished, " + left + " of " + total + " left", new Object[0]);
        if (left == 0) {
            onDone.invoke();
        }
    }
}
