/*
 * Check box that can tint its button from theme colors. It builds the tint list once and caches
 * it, so later theme changes are not picked up, and it applies the list when the flag is set or on
 * attach when no tint is present.
 */
package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.color.MaterialColors;
import androidx.appcompat.widget.AppCompatCheckBox;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Rows for enabled+checked, enabled+unchecked, disabled+checked and disabled+unchecked; a
     * negative attribute means that state is absent. ColorStateList uses the first matching row,
     * so the order matters.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public ColorStateList materialTintList;
    public boolean useMaterialTheme;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[] iArr = new int[ENABLED_CHECKED_STATES.length];
            int c = MaterialColors.getColor(this, 2130968801);
            int c2 = MaterialColors.getColor(this, 2130968820);
            int c3 = MaterialColors.getColor(this, 2130968843);

            // layer() overlays the second color on the first at the given alpha. Checked-enabled
            // uses the first theme color fully opaque, unchecked-enabled uses the second at 0.54,
            // and both disabled rows use the second at 0.38.
            iArr[0] = MaterialColors.layer(c3, c, 1.0f);
            iArr[1] = MaterialColors.layer(c3, c2, 0.54f);
            iArr[2] = MaterialColors.layer(c3, c2, 0.38f);
            iArr[3] = MaterialColors.layer(c3, c2, 0.38f);

            materialTintList = new ColorStateList(ENABLED_CHECKED_STATES, iArr);
        }

        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Leaves an existing button tint alone; the theme tint is reapplied only when the flag is
        // on and no tint is set.
        if (useMaterialTheme && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean bl) {
        useMaterialTheme = bl;
        if (bl) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
