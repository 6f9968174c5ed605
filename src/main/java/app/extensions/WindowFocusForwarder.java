/*
 * Adapts a window focus callback by passing each focus change to target.n; ListenerRemover with
 * kind 0 unregisters it.
 */
package app.extensions;

import android.view.ViewTreeObserver;

import l4.t_2;

public final class WindowFocusForwarder implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final t_2 target;

    public WindowFocusForwarder(t_2 target) {
        this.target = target;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        this.target.n(hasWindowFocus);
    }
}
