/*
 * Copies each animated value, read as a float, into the interpolation of the sheet's shape drawable
 * (field i) when that drawable exists. The drawable stores it and invalidates itself only when the
 * value changed, so an unchanged frame causes no invalidation.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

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
		MaterialShapeDrawable shape = bottomSheet.i;
		if (shape != null) {
			// setInterpolation compares, stores and invalidates only on a change.
			shape.setInterpolation(fraction);
		}
	}
}
