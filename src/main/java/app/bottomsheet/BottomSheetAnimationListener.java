/*
 * Copies each animated value, read as a float, into the c.i field of the sheet's i object when
 * that object exists. The write, setting g and the invalidateSelf call happen only when the value
 * changed, so an unchanged frame causes no invalidation.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import b3.f_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Updates the sheet's shape drawable with the animated value. */
public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	public final BottomSheetBehavior bottomSheet;

	public BottomSheetAnimationListener(BottomSheetBehavior bottomSheet) {
		this.bottomSheet = bottomSheet;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float fraction = (float) animation.getAnimatedValue();
		f_2 shape = bottomSheet.i;
		if (shape != null) {
			f_2.b_2 drawableState = shape.c;
			if (drawableState.i != fraction) {
				drawableState.i = fraction;
				shape.g = true;
				shape.invalidateSelf();
			}
		}
	}
}
