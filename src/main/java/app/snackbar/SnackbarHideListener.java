/*
 * Animator listener for one bottom bar that calls the bar's f once the animation ends. The start
 * of the animation keeps the adapter's default, which does nothing.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHideListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarHideListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.f();
    }
}
