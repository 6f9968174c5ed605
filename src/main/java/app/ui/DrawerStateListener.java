/*
 * Adapts drawer callbacks into lock changes: b locks the stored callback, c unlocks it, and a
 * ignores the slide offset.
 */
package app.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerStateListener implements DrawerLayout.d_2 {
    public final DrawerLockCallback callback;

    public DrawerStateListener(DrawerLockCallback drawerLockCallback) {
        this.callback = drawerLockCallback;
    }

    @Override
    public final void a(View view, float f2) {
        // Slide offset is not used.
    }

    @Override
    public final void b(View view) {
        // Every b call sends true, even if already locked.
        this.callback.setLocked(true);
    }

    @Override
    public final void c(View view) {
        this.callback.setLocked(false);
    }
}
