/*
 * Slides a tab indicator between two tabs with its two edges on different curves, so it stretches
 * and then shrinks. The edge on the side of motion follows the sine of offset times pi over two,
 * which moves fast early. The trailing edge follows one minus the cosine, which starts slowly.
 */
package tabanim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorSlideAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable drawable) {
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);
        float left = startBounds.left;
        float endLeft = endBounds.left;
        // At offset 0.5 the eased values are about 0.293 and 0.707. Moving right, the left edge
        // has covered 29 percent of its distance and the right edge 71 percent; moving left, the
        // roles swap.
        float cos = left < endLeft ? (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d)) : (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
        float sin = left < endLeft ? (float) Math.sin((offset * 3.141592653589793d) / 2.0d) : (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d));
        drawable.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, cos), drawable.getBounds().top, AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, sin), drawable.getBounds().bottom);
    }
}
