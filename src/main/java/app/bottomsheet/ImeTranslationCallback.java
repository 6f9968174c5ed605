/*
 * During inset animations, moves the view vertically to follow the first animation whose type mask
 * has 8 set. translationY comes from AnimationUtils.lerp from currentOffset to 0 at that animation's
 * interpolated fraction. The loop stops after that match, and the insets pass through unchanged.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public final int[] windowLocation;
    public int currentOffset = 0;
    public int lastTop;

    public ImeTranslationCallback(View view) {
        super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP);
        this.view = view;
        this.windowLocation = new int[2];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> list) {
        for (WindowInsetsAnimationCompat anim : list) {
            // Follow the first animation that affects the IME insets.
            if ((anim.getTypeMask() & 8) != 0) {
                int offset = currentOffset;
                float translationY = AnimationUtils.lerp(offset, 0, anim.getInterpolatedFraction());
                view.setTranslationY(translationY);
                break;
            }
        }
        return insets;
    }
}
