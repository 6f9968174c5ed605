package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * The ResourceProvider the app creates: reads the resources of the context it is given (the application).
 */
public final class ContextResourceProvider implements ResourceProvider {
    public final Context context;

    public ContextResourceProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getString(int id) {
        return this.context.getString(id);
    }

    @Override
    public final int getColor(int id) {
        return ContextCompat.getColor(this.context, id);
    }

    @Override
    public final float getDimension(int id) {
        return this.context.getResources().getDimension(id);
    }

    @Override
    public final int getInteger(int id) {
        return this.context.getResources().getInteger(id);
    }

    @Override
    public final float getScaledTextSize(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.context.getResources().getDisplayMetrics());
    }

    @Override
    public final Drawable getPopupMenuBackground() {
        return ContextCompat.getDrawable(this.context, android.R.drawable.dialog_holo_light_frame).mutate();
    }
}
