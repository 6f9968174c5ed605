/*
 * A bottom bar that shows a loading spinner, whose content animates in and out by scaling
 * vertically. SpinnerAnimator takes the AnimationDrawable from an image inside the content view.
 * animateIn starts the frame animation and grows the view from scale 0 to 1 after a delay.
 * animateOut shrinks the view from 1 to 0 and stops the frames. Both go through the shared
 * ViewAnimations helper, which holds the view by weak reference.
 */
package snackbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.snackbar.SlideCallback;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import viewanim.ViewAnimations;
import viewanim.ViewAnimator;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class LoadingSnackbar extends BaseTransientBottomBar<LoadingSnackbar> {
    public static final int DEFAULT_DURATION;

    static {
        DEFAULT_DURATION = 0;
    }

    public static final class SpinnerAnimator implements SlideCallback {
        public final View view;
        public final AnimationDrawable animation;

        public SpinnerAnimator(View view) {
            this.view = view;
            // Requires the content view to contain an ImageView with this id whose drawable is an
            // AnimationDrawable; otherwise construction fails with a cast or null error.
            this.animation = (AnimationDrawable) ((ImageView) view.findViewById(2131296701)).getDrawable();
        }

        @Override
        public final void animateOut(int i) {
            View view;
            WeakHashMap<View, ViewAnimator> animators = ViewAnimations.animators;
            View target = this.view;
            // Scale is forced to 1 first so the collapse always starts from full height.
            target.setScaleY(1.0f);
            ViewAnimator animator = ViewAnimations.animate(target);
            Reference<View> reference = animator.viewRef;
            View animatedView = reference.get();
            // The animator holds the view weakly, so each step first checks that the view is still
            // reachable and skips the step if it is gone.
            if (animatedView != null) {
                animatedView.animate().scaleY(0.0f);
            }
            animator.setDuration(i);
            view = reference.get();
            if (view != null) {
                // The delay is set to 0 because a view's property animator is reused, and an
                // earlier animateIn may have left its start delay on it.
                view.animate().setStartDelay(0L);
            }
            // The spinner frames stop at once, while the scale-down is still running.
            this.animation.stop();
        }

        @Override
        public final void animateIn(int i, int i2) {
            View view;
            // Frames start before the grow animation so the spinner is already moving when it
            // becomes visible.
            this.animation.start();
            WeakHashMap<View, ViewAnimator> animators = ViewAnimations.animators;
            View target = this.view;
            target.setScaleY(0.0f);
            ViewAnimator animator = ViewAnimations.animate(target);
            Reference<View> reference = animator.viewRef;
            View animatedView = reference.get();
            if (animatedView != null) {
                animatedView.animate().scaleY(1.0f);
            }
            animator.setDuration(i2);
            view = reference.get();
            if (view != null) {
                // The first argument is the delay and the second the duration. For example,
                // animateIn(100, 250) waits 100 ms and then grows the view over 250 ms.
                view.animate().setStartDelay(i);
            }
        }
    }

    public LoadingSnackbar(Context context, ViewGroup viewGroup, View view, SlideCallback slideCallback) {
        super(context, viewGroup, view, slideCallback);
    }
}
