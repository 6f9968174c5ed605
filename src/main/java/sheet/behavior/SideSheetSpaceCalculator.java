package sheet.behavior;

import android.view.View;

import sheet.behavior.c_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Computes the available space of a side sheet from its behavior. */
public final class SideSheetSpaceCalculator extends c_2 {
    /** The side sheet that this class calculates the space for. */
    public final SideSheetBehavior<? extends View> sheet;

    public SideSheetSpaceCalculator(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    /** Returns the space available for the side sheet, never less than zero. */
    @Override public int a() {
        return Math.max(0, sheet.m - sheet.l - sheet.n);
    }
}
