/*
 * Reacts to an insets pass for the sheet view. It stores the top inset in sheet.w and recomputes
 * the bottom, left and right padding from the insets and the view's initial padding. It may also
 * rewrite the margins, and then it may call sheet.H(). The sheet's flags o, p, q, s, t and u,
 * together with updateState, decide which of these parts change.
 */
package app.bottomsheet;

import P.d0_2;

import T2.t_2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Applies window insets to the sheet's padding and margins. */
public final class BottomSheetInsetsListener implements t_2.b_2 {

	public final BottomSheetBehavior bottomSheet;
	public final boolean updateState;

	public BottomSheetInsetsListener(BottomSheetBehavior bottomSheet, boolean updateState) {
		this.bottomSheet = bottomSheet;
		this.updateState = updateState;
	}

	@Override
	public final d0_2 a(View view, d0_2 insets, t_2.c_2 initialPadding) {
		d0_2.j_2 insetsCompat = insets.a;

		G.d_2 systemBars = insetsCompat.f(7);
		G.d_2 ime = insetsCompat.f(32);
		int systemPaddingLeft = systemBars.a;
		int systemPaddingTop = systemBars.b;
		int systemPaddingRight = systemBars.c;

		BottomSheetBehavior sheet = bottomSheet;

		sheet.w = systemPaddingTop;

		boolean isLayoutRtl = t_2.c(view);

		int bottomPadding = view.getPaddingBottom();
		int leftPadding = view.getPaddingLeft();
		int rightPadding = view.getPaddingRight();

		if (sheet.o) {
			// Bottom padding becomes the initial bottom padding plus insets.a(), and that value is
			// also kept in sheet.v. When o is unset, the current padding stays.
			bottomPadding = initialPadding.d + (sheet.v = insets.a());
		}

		if (sheet.p) {
			// In RTL layouts the initial values a and c swap sides. For example, in LTR with
			// initialPadding.a at 16 and a left inset of 24, the left padding is 40.
			leftPadding = (isLayoutRtl ? initialPadding.c : initialPadding.a) + systemPaddingLeft;
		}
		if (sheet.q) {
			rightPadding = (isLayoutRtl ? initialPadding.a : initialPadding.c) + systemPaddingRight;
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
			sheet.m = ime.d;
		}
		if (sheet.o || updateState) {
			sheet.H();
		}
		return insets;
	}
}
