package sheet.behavior;

import P.M_2;
import P.P_2;

import Q.n_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

import strings.StringUtils;

/** Moves the side sheet to a fixed state when performed. */
public final class StateChangeListener implements n_2 {
    public final SideSheetBehavior behavior;
    public final int state;

    public StateChangeListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override public boolean a(View view) {
        int state = this.state;
        if (state == 1 || state == 2) {
             throw new IllegalArgumentException(StringUtils.concat(
                     new StringBuilder("STATE_"), (state == 1)? "DRAGGING" : "SETTLING",
                     " should not be set externally."));
        }
        SideSheetBehavior behavior = this.behavior;
        if (behavior.o != null && behavior.o.get() != null) {
            View sheet = (View) behavior.o.get();
            SettleRunnable settle = new SettleRunnable(behavior, state);
            ViewParent parent = sheet.getParent();
            // Wait for a pending layout before settling.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, P_2> viewMap = M_2.a;
                if (sheet.isAttachedToWindow()) {
                    sheet.post(settle);
                    return true;
                }
            }
            settle.run();
            return true;
        }
        behavior.s(state);
        return true;
    }
}
