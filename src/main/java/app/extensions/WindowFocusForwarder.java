/*
 * Adapts a window focus callback by passing each focus change to target.offer; ListenerRemover with
 * kind 0 unregisters it.
 */
package app.extensions;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowFocusForwarder implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ProducerScope target;

    public WindowFocusForwarder(ProducerScope target) {
        this.target = target;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        this.target.offer(hasWindowFocus);
    }
}
