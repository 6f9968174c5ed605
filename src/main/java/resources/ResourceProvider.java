/*
 * Gives the app's resources to code that holds no Context of its own.
 */
package resources;

import android.graphics.drawable.Drawable;

public interface ResourceProvider {
    String getString(int id);

    /** The string with its format arguments filled in, as Resources.getString(id, args) does. */
    default String getString(int id, Object... formatArgs) {
        return String.format(getString(id), formatArgs);
    }

    int getColor(int id);

    float getDimension(int id);

    int getInteger(int id);

    /** A text size in sp as pixels, following the user's font scale. */
    float getScaledTextSize(float sp);

    /** A new copy of the popup window background, free to tint. */
    Drawable getPopupMenuBackground();
}
