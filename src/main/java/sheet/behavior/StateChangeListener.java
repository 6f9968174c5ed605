package sheet.behavior;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Moves the side sheet to a fixed state when performed. */
public final class StateChangeListener implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public StateChangeListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // SideSheetBehavior.setState: STATE_DRAGGING (1) and STATE_SETTLING (2) throw
        // IllegalArgumentException ("STATE_... should not be set externally."); an attached sheet
        // settles to the state (after a pending layout), otherwise the state is set directly.
        this.behavior.setState(this.state);
        return true;
    }
}
