/*
 * Runnable that, when run, gets a View from the behavior's o and, only if it is not null, calls u
 * with that view, the stored state and false.
 */
package sheet.behavior;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;

    public SettleRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override public final void run() {
        SideSheetBehavior behavior = this.behavior;
        View sheet = (View) behavior.o.get();
        if (sheet != null) {
            behavior.u(sheet, state, false);
        }
    }
}
