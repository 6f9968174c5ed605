package app.toolbar;

import app.image.IconTarget;
import app.res.TagKeys;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import welbemex.kurogo.views.Toolbar;

public final class ToolbarIconTarget implements IconTarget {
    public final Toolbar toolbar;
    public final MenuItem menuItem;

    public ToolbarIconTarget(Toolbar toolbar, MenuItem menuItem) {
        this.toolbar = toolbar;
        this.menuItem = menuItem;
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        this.menuItem.setIcon(drawable);
    }

    @Override
    public final void clear() {
        int n = TagKeys.value;
        this.toolbar.getTag(2131296776);
        this.toolbar.setTag(2131296776, null);
    }

    @Override
    public final void setBitmap(Bitmap bitmap, int n) {
        BitmapDrawable bitmapDrawable = null;
        if (bitmap != null) {
            Resources resources = this.toolbar.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            bitmapDrawable = new BitmapDrawable(resources, bitmap);
        }
        this.menuItem.setIcon((Drawable)bitmapDrawable);
        int n2 = TagKeys.value;
        this.toolbar.getTag(2131296776);
        this.toolbar.setTag(2131296776, null);
    }
}
