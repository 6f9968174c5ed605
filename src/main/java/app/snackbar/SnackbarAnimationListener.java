/*
 * Handles the slide-in of a bottom bar. When the animation starts, it asks the bar's SlideCallback
 * to animate in, using the bar's c and a values. When the animation ends, it calls g on the bar.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimationListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.g();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        SlideCallback slideCallback = this.snackbar.j;
        int i = this.snackbar.c;
        int i2 = this.snackbar.a;
        // The first argument is c minus a and the second is a. For example, c = 100 and a = 20
        // give animateIn(80, 20).
        slideCallback.animateIn(i - i2, i2);
    }
}
