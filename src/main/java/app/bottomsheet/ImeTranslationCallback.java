/*
 * During inset animations, moves the view vertically to follow the first animation whose c() mask
 * has 8 set. translationY comes from C2.a_2.c applied to that animation's b() value, currentOffset
 * and 0. The loop stops after that match, and the insets pass through unchanged.
 */
package app.bottomsheet;

import P.U_2;
import P.d0_2;

import android.view.View;

import java.util.List;

public final class ImeTranslationCallback extends U_2.b_2 {
    public final View view;
    public final int[] windowLocation;
    public int currentOffset = 0;
    public int lastTop;

    public ImeTranslationCallback(View view) {
        this.view = view;
        this.windowLocation = new int[2];
    }

    @Override
    public final d0_2 a(d0_2 insets, List<U_2> list) {
        for (U_2 anim : list) {
            // Follow the first animation that affects the IME insets.
            if ((anim.a.c() & 8) != 0) {
                int offset = currentOffset;
                float translationY = C2.a_2.c(anim.a.b(), offset, 0);
                view.setTranslationY(translationY);
                break;
            }
        }
        return insets;
    }
}
