package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Animator listener whose behaviour depends on {@code type}: type 0 finishes a bottom bar when the
 * animation ends, type 1 notifies its target when the animation starts.
 */
public final class CompositeAnimatorListener extends AnimatorListenerAdapter {

  public final int type;
  public final Object target;

  public CompositeAnimatorListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    switch (type) {
      case 0:
        ((BaseTransientBottomBar) target).g();
        return;
      default:
        super.onAnimationEnd(animation);
        return;
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    switch (type) {
      case 1:
        ((g3.f_2) target).b.g(true);
        return;
      default:
        super.onAnimationStart(animator);
        return;
    }
  }
}
