/*
 * A bottom bar that shows a loading spinner, whose content animates in and out by scaling
 * vertically. SpinnerAnimator takes the AnimationDrawable from an image inside the content view.
 * animateContentIn starts the frame animation and grows the view from scale 0 to 1 after a delay.
 * animateContentOut shrinks the view from 1 to 0 and stops the frames. Both go through
 * ViewCompat's property animator, which holds the view by weak reference.
 */
package snackbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

public final class LoadingSnackbar extends BaseTransientBottomBar<LoadingSnackbar> {
    public static final int DEFAULT_DURATION;

    static {
        DEFAULT_DURATION = 0;
    }

    public static final class SpinnerAnimator implements ContentViewCallback {
        public final View view;
        public final AnimationDrawable animation;

        public SpinnerAnimator(View view) {
            this.view = view;
            // Requires the content view to contain an ImageView with this id whose drawable is an
            // AnimationDrawable; otherwise construction fails with a cast or null error.
            this.animation = (AnimationDrawable) ((ImageView) view.findViewById(2131296701)).getDrawable();
        }

        @Override
        public final void animateContentOut(int delay, int duration) {
            View target = this.view;
            // Scale is forced to 1 first so the collapse always starts from full height.
            target.setScaleY(1.0f);
            // The animator holds the view weakly and skips each step once the view is gone.
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(target);
            animator.scaleY(0.0f);
            animator.setDuration(duration);
            // The delay is set to 0 because a view's property animator is reused, and an
            // earlier animateContentIn may have left its start delay on it.
            animator.setStartDelay(0L);
            // The spinner frames stop at once, while the scale-down is still running.
            this.animation.stop();
        }

        @Override
        public final void animateContentIn(int delay, int duration) {
            // Frames start before the grow animation so the spinner is already moving when it
            // becomes visible.
            this.animation.start();
            View target = this.view;
            target.setScaleY(0.0f);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(target);
            animator.scaleY(1.0f);
            animator.setDuration(duration);
            // For example, animateContentIn(100, 250) waits 100 ms and then grows the view over
            // 250 ms.
            animator.setStartDelay(delay);
        }
    }

    public LoadingSnackbar(Context context, ViewGroup viewGroup, View view, ContentViewCallback contentViewCallback) {
        super(context, viewGroup, view, contentViewCallback);
    }
}
