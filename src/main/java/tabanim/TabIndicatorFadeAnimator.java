/*
 * Moves a tab indicator by fading it instead of sliding it. For the first half of the offset it
 * sits under the start tab and fades out; for the second half it sits under the end tab and fades
 * in. At offset 0.25 the alpha is 0.5, drawn as 127 of 255. At exactly 0.5 it jumps to the end tab
 * at alpha 0.
 */
package tabanim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorFadeAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable drawable) {
        RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? startTab : endTab);
        float alpha = offset < 0.5f ? AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, offset) : AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, offset);
        // Only the horizontal edges follow the tab; top and bottom keep their current values.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        drawable.setAlpha((int) (255.0f * alpha));
    }
}
