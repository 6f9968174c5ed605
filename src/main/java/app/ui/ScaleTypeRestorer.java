/*
 * Applies a stored scale type to an ImageView once, on the first layout pass after it is
 * registered.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class ScaleTypeRestorer implements View.OnLayoutChangeListener {
    public final ImageView.ScaleType scaleType;
    public final ImageView imageView;

    public ScaleTypeRestorer(ImageView.ScaleType scaleType, ImageView imageView) {
        this.scaleType = scaleType;
        this.imageView = imageView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes it run only once, even though the view keeps laying out.
        v.removeOnLayoutChangeListener(this);
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
    }
}
