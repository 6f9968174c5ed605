/*
 * Reacts to an insets pass for the sheet view. It stores the top inset in sheet.w and recomputes
 * the bottom, left and right padding from the insets and the view's initial padding. It may also
 * rewrite the margins, and then it may call sheet.H(). The sheet's flags o, p, q, s, t and u,
 * together with updateState, decide which of these parts change.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Applies window insets to the sheet's padding and margins. */
public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

	public final BottomSheetBehavior bottomSheet;
	public final boolean updateState;

	public BottomSheetInsetsListener(BottomSheetBehavior bottomSheet, boolean updateState) {
		this.bottomSheet = bottomSheet;
		this.updateState = updateState;
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
		Insets systemBars = insets.getInsets(7);
		Insets ime = insets.getInsets(32);
		int systemPaddingLeft = systemBars.left;
		int systemPaddingTop = systemBars.top;
		int systemPaddingRight = systemBars.right;

		BottomSheetBehavior sheet = bottomSheet;

		sheet.w = systemPaddingTop;

		boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);

		int bottomPadding = view.getPaddingBottom();
		int leftPadding = view.getPaddingLeft();
		int rightPadding = view.getPaddingRight();

		if (sheet.o) {
			// Bottom padding becomes the initial bottom padding plus the system window bottom inset,
			// and that inset is also kept in sheet.v. When o is unset, the current padding stays.
			bottomPadding = initialPadding.bottom + (sheet.v = insets.getSystemWindowInsetBottom());
		}

		if (sheet.p) {
			// In RTL layouts the initial start and end values swap sides. For example, in LTR with
			// initialPadding.start at 16 and a left inset of 24, the left padding is 40.
			leftPadding = (isLayoutRtl ? initialPadding.end : initialPadding.start) + systemPaddingLeft;
		}
		if (sheet.q) {
			rightPadding = (isLayoutRtl ? initialPadding.start : initialPadding.end) + systemPaddingRight;
		}

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		boolean marginLayoutParamsChanged = false;
		if (sheet.s && layoutParams.leftMargin != systemPaddingLeft) {
			layoutParams.leftMargin = systemPaddingLeft;
			marginLayoutParamsChanged = true;
		}
		if (sheet.t && layoutParams.rightMargin != systemPaddingRight) {
			layoutParams.rightMargin = systemPaddingRight;
			marginLayoutParamsChanged = true;
		}
		if (sheet.u && layoutParams.topMargin != systemPaddingTop) {
			layoutParams.topMargin = systemPaddingTop;
			marginLayoutParamsChanged = true;
		}
		// setLayoutParams runs only when a margin actually changed, which avoids a relayout
		// request on every insets pass.
		if (marginLayoutParamsChanged) {
			view.setLayoutParams(layoutParams);
		}

		view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
		if (updateState) {
			sheet.m = ime.bottom;
		}
		if (sheet.o || updateState) {
			sheet.H();
		}
		return insets;
	}
}
