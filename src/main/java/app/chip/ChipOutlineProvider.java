/*
 * Supplies the outline of a Chip by delegating to its chip drawable; when there is none,
 * the outline is made fully transparent instead.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // The drawable is read at each outline request, so a drawable assigned after construction
        // is used.
        ChipDrawable chipBackgroundDrawable = (ChipDrawable) chip.getChipDrawable();
        if (chipBackgroundDrawable != null) {
            chipBackgroundDrawable.getOutline(outline);
        } else {
            // A zero alpha makes any shadow cast from this outline invisible.
            outline.setAlpha(0.0f);
        }
    }
}
