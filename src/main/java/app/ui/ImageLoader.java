/*
 * Starts Glide image loads into an ImageView from a Uri or a URL string. loadUrl picks a scale
 * type from a bit mask, parses the string and calls loadUri, logging any failure instead of
 * throwing. loadUri builds a Drawable request with empty headers and adds cached options for the
 * given scale type, then starts the load into the view with RequestBuilder.into(ImageView): if the
 * request has no transformation yet, that picks one from the view's current scale type, and it
 * loads into a view target. The given scale type is set on the view
 * right away if layout is done, and otherwise after the next layout through ScaleTypeRestorer.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;

import logging.Logger;

public final class ImageLoader {

    public static void loadUri(final ImageView imageView, final Uri uri, ImageView.ScaleType scaleType) {
        // A null uri loads nothing and clears the view's drawable.
        if (uri != null) {
            Context context = imageView.getContext();
            Preconditions.checkNotNull(context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager manager = Glide.get(context).getRequestManagerRetriever().get(context);
            LazyHeaders.Builder headerBuilder = new LazyHeaders.Builder();
            LazyHeaders headers = headerBuilder.build();
            String uriString = uri.toString();
            RequestBuilder<Drawable> request = manager.asDrawable().load(new GlideUrl(uriString, headers));
            // getOptions only has entries for CENTER_CROP, CENTER_INSIDE and FIT_CENTER, so other
            // scale types add no options here.
            RequestOptions options = scaleType != null ? getOptions(scaleType) : null;
            if (options != null) {
                request.apply(options);
            }
            // into(ImageView) checks for the main thread after the request is built, so calling off
            // the main thread builds a request and then throws. Unless a transformation was already
            // set, the view's own scale type picks one, and a Drawable request loads into a
            // DrawableImageViewTarget.
            request.into(imageView);
            // While the view is not laid out or has a layout pending, the scale type waits for the
            // next layout. A null scaleType leaves the view's own type unchanged in both paths.
            if (!imageView.isLaidOut() || imageView.isLayoutRequested()) {
                imageView.addOnLayoutChangeListener(new ScaleTypeRestorer(scaleType, imageView));
            } else if (scaleType != null) {
                imageView.setScaleType(scaleType);
            }
        } else {
            imageView.setImageDrawable(null);
        }
    }

    // Bit 4 of the mask selects no scale type; otherwise CENTER_INSIDE is used
    public static void loadUrl(ImageView imageView, String url, int defaultsMask) {
        ImageView.ScaleType centerInside = ImageView.ScaleType.CENTER_INSIDE;
        // For example, a mask of 5 has bit 4 set and gives null, while a mask of 3 gives
        // CENTER_INSIDE.
        ImageView.ScaleType scaleType = (defaultsMask & 4) != 0 ? null : centerInside;
        try {
            loadUri(imageView, url != null ? Uri.parse(url) : null, scaleType);
        } catch (Throwable e) {
            Logger.INSTANCE.d(e, "bindImageViewUri(), error parsing URI");
        }
    }

    /**
     * Each options object is built once by RequestOptions, auto-cloned, and then kept in a static
     * field of RequestOptions so later calls reuse it.
     */
    private static RequestOptions getOptions(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case CENTER_CROP:
                return RequestOptions.centerCropTransform();
            case CENTER_INSIDE:
                return RequestOptions.centerInsideTransform();
            case FIT_CENTER:
                return RequestOptions.fitCenterTransform();
            default:
                return null;
        }
    }
}
