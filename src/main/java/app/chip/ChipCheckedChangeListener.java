/*
 * Forwards each checked-state change to the OnCheckedChangeListener held in the chip's k field,
 * and does nothing while that field is null.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is read on every event rather than cached, so a listener set on the chip later
        // is still reached.
        CompoundButton.OnCheckedChangeListener listener = chip.k;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
