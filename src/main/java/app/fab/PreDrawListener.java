/*
 * Implements Android's pre-draw callback, which a view tree calls before drawing a frame, and
 * takes a d_2 when constructed.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public PreDrawListener(d_2 impl) {
    }

    @Override
    public final boolean onPreDraw() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
