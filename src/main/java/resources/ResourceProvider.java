package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads the app's resources for code that holds no Context: colours, dimensions, integers and strings
 * by id, text sizes scaled from sp to pixels, and the user menu popup background.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public final int getColor(int id) {
        return ContextCompat.getColor(this.context, id);
    }

    public final float getDimension(int id) {
        return this.context.getResources().getDimension(id);
    }

    public final int getInteger(int id) {
        return this.context.getResources().getInteger(id);
    }

    public final String getString(int id) {
        return this.context.getString(id);
    }

    /** A text size in sp as pixels, following the user's font scale. */
    public final float getScaledTextSize(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.context.getResources().getDisplayMetrics());
    }

    /** A new copy of the popup window background, free to tint. */
    public final Drawable getPopupMenuBackground() {
        return ContextCompat.getDrawable(this.context, android.R.drawable.dialog_holo_light_frame).mutate();
    }
}
