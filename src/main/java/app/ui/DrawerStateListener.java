/*
 * Adapts drawer callbacks into lock changes: onDrawerOpened locks the stored callback,
 * onDrawerClosed unlocks it, and onDrawerSlide and onDrawerStateChanged are ignored.
 */
package app.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final DrawerLockCallback callback;

    public DrawerStateListener(DrawerLockCallback drawerLockCallback) {
        this.callback = drawerLockCallback;
    }

    @Override
    public final void onDrawerSlide(View view, float f2) {
        // Slide offset is not used.
    }

    @Override
    public final void onDrawerOpened(View view) {
        // Every open sends true, even if already locked.
        this.callback.setLocked(true);
    }

    @Override
    public final void onDrawerClosed(View view) {
        this.callback.setLocked(false);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
        // State changes are not used.
    }
}
