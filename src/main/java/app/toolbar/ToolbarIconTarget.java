/*
 * Picasso target that puts a downloaded image onto one toolbar menu item and, once loading ends
 * either way, clears the view tag MenuBindSuspend used to keep it reachable.
 */
package app.toolbar;


import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.jvm.internal.Intrinsics;

import welbemex.kurogo.views.Toolbar;

public final class ToolbarIconTarget implements Target {
    public final Toolbar toolbar;
    public final MenuItem menuItem;

    public ToolbarIconTarget(Toolbar toolbar, MenuItem menuItem) {
        this.toolbar = toolbar;
        this.menuItem = menuItem;
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
        // Shows the placeholder, which MenuBindSuspend supplies as the item's fallback resource.
        this.menuItem.setIcon(drawable);
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // On failure the placeholder stays as the icon; only the tag is cleared.
        this.toolbar.getTag(2131296776);
        this.toolbar.setTag(2131296776, null);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        BitmapDrawable bitmapDrawable = null;
        // A null bitmap clears the item's icon instead of throwing.
        if (bitmap != null) {
            Resources resources = this.toolbar.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            bitmapDrawable = new BitmapDrawable(resources, bitmap);
        }
        this.menuItem.setIcon((Drawable)bitmapDrawable);
        this.toolbar.getTag(2131296776);
        this.toolbar.setTag(2131296776, null);
    }
}
