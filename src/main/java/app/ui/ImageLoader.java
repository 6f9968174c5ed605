/*
 * Starts Glide image loads into an ImageView from a Uri or a URL string. loadUrl picks a scale
 * type from a bit mask, parses the string and calls loadUri, logging any failure instead of
 * throwing. loadUri builds a Drawable request with empty headers and adds cached options for the
 * given scale type. If the request has no transformation yet, it picks one from the view's current
 * scale type, then starts the load into a view target. The given scale type is set on the view
 * right away if layout is done, and otherwise after the next layout through ScaleTypeRestorer.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;

import f1.k_2;

import i1.i_2;
import i1.n_2;

import logging.Logger;

import r1.d_2;

public final class ImageLoader {

    public static void loadUri(final ImageView imageView, final Uri uri, ImageView.ScaleType scaleType) {
        // A null uri loads nothing and clears the view's drawable.
        if (uri != null) {
            Context context = imageView.getContext();
            A5.b_2.g(context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            h_2 manager = com.bumptech.glide.b_2.b(context).h.b(context);
            k_2.a_2 headerBuilder = new k_2.a_2();
            k_2 headers = new k_2(headerBuilder.a);
            String uriString = uri.toString();
            g_2 request = new g_2(manager.c, manager, Drawable.class, manager.d);
            request.x = new f1.h_2(uriString, headers);
            request.z = true;
            // getOptions only has entries for CENTER_CROP, CENTER_INSIDE and FIT_CENTER, so other
            // scale types add no options here.
            d_2 options = scaleType != null ? getOptions(scaleType) : null;
            if (options != null) {
                request.b(options);
            }
            // This check runs after the request is built, so calling off the main thread builds a
            // request and then throws.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on the main thread");
            }
            r1.a_2 clone;
            // Unless a transformation was already set, the view's own scale type picks one
            if (!r1.a_2.g(request.c, 2048) && request.k && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        clone = request.clone().h(i_2.c, new i1.f_2());
                        break;
                    case CENTER_INSIDE:
                        clone = request.clone().k(i_2.b, new i1.g_2(), false);
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        clone = request.clone().k(i_2.a, new n_2(), false);
                        break;
                    case FIT_XY:
                        clone = request.clone().k(i_2.b, new i1.g_2(), false);
                        break;
                    case MATRIX:
                    case CENTER:
                    default:
                        clone = request;
                        break;
                }
            } else {
                clone = request;
            }
            Class<Bitmap> bitmapClass = Bitmap.class;
            Class transcodeClass = request.u;
            s1.e_2 target;
            // A Bitmap transcode class gets s1.b_2, any Drawable subtype gets s1.d_2, and any
            // other class throws.
            if (bitmapClass.equals(transcodeClass)) {
                target = new s1.b_2(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new s1.d_2(imageView);
            }
            request.v(target, clone, v1.e_2.a);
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
     * Each options object is built once, has c called on it, and is then kept in a static field of
     * d_2 so later calls reuse it.
     */
    private static d_2 getOptions(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case CENTER_CROP:
                if (d_2.u == null) {
                    d_2 options = (d_2) new d_2().q(i_2.c, new i1.f_2());
                    options.c();
                    d_2.u = options;
                }
                return d_2.u;
            case CENTER_INSIDE:
                if (d_2.t == null) {
                    d_2 options = (d_2) new d_2().k(i_2.b, new i1.g_2(), true);
                    options.c();
                    d_2.t = options;
                }
                return d_2.t;
            case FIT_CENTER:
                if (d_2.s == null) {
                    d_2 options = (d_2) new d_2().k(i_2.a, new n_2(), true);
                    options.c();
                    d_2.s = options;
                }
                return d_2.s;
            default:
                return null;
        }
    }
}
