package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import color.ThemeColors;
import widget.CompatCheckBox;

public final class MaterialCheckBox extends CompatCheckBox {
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public ColorStateList materialTintList;
    public boolean useMaterialTheme;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[] iArr = new int[ENABLED_CHECKED_STATES.length];
            int c = ThemeColors.getColor(this, 2130968801);
            int c2 = ThemeColors.getColor(this, 2130968820);
            int c3 = ThemeColors.getColor(this, 2130968843);

            iArr[0] = ThemeColors.layer(1.0f, c3, c);
            iArr[1] = ThemeColors.layer(0.54f, c3, c2);
            iArr[2] = ThemeColors.layer(0.38f, c3, c2);
            iArr[3] = ThemeColors.layer(0.38f, c3, c2);

            materialTintList = new ColorStateList(ENABLED_CHECKED_STATES, iArr);
        }

        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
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
