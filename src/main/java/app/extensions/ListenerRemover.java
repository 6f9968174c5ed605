/*
 * Lets code that registered a view-tree listener remove it later through a single no-argument call
 * that returns Unit.
 */
package app.extensions;

import android.view.View;

import app.activity.LayoutListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes a listener from the view's tree observer: kind 0 a window focus
 * listener, any other kind a global layout listener.
 */
public final class ListenerRemover implements Function0 {
    public final View view;
    public final Object target;
    public final int kind;

    public ListenerRemover(View view, Object target, int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind)   {
            case 0:
                // target must match kind: a WindowFocusForwarder here and a LayoutListener
                // otherwise, or the cast throws ClassCastException.
                WindowFocusForwarder forwarder = (WindowFocusForwarder) target;
                // The observer is fetched at removal time because a view's ViewTreeObserver can
                // change once the view is attached.
                this.view.getViewTreeObserver().removeOnWindowFocusChangeListener(forwarder);
                break;

            default:
                LayoutListener layoutListener =   (LayoutListener) target;
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                break;
        }
        return Unit.INSTANCE;
    }
}
