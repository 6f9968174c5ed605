/*
 * Passes a fixed state, chosen at construction, to the sheet's setState whenever perform is invoked.
 * The view and arguments are ignored and the call always returns true.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Command that applies a fixed state to the bottom sheet.
 */
public final class BottomSheetClickListener implements AccessibilityViewCommand {

	public final BottomSheetBehavior bottomSheet;
	public final int state;

	public BottomSheetClickListener(BottomSheetBehavior bottomSheet, int state) {
		this.bottomSheet = bottomSheet;
		this.state = state;
	}

	@Override
	public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		bottomSheet.setState(state);
		return true;
	}
}
