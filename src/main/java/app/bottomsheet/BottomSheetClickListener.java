/*
 * Passes a fixed state, chosen at construction, to the sheet's A method whenever a is invoked. The
 * view argument is ignored and the call always returns true.
 */
package app.bottomsheet;

import Q.n_2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Command that applies a fixed state to the bottom sheet.
 */
public final class BottomSheetClickListener implements n_2 {

	public final BottomSheetBehavior bottomSheet;
	public final int state;

	public BottomSheetClickListener(BottomSheetBehavior bottomSheet, int state) {
		this.bottomSheet = bottomSheet;
		this.state = state;
	}

	@Override
	public final boolean a(View view) {
		bottomSheet.A(state);
		return true;
	}
}
