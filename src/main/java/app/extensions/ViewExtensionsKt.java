/*
 * Sets a view's padding from an Insets value, replacing all four sides; a null Insets sets every
 * side to zero.
 */
package app.extensions;

import android.view.View;

import app.theme.Insets;

public final class ViewExtensionsKt {
    public static final void applyPadding(View view, Insets pair) {

        int left = pair != null ? pair.left : 0;
        int top = pair != null ? pair.top : 0;
        int right = pair != null ? pair.right : 0;
        int bottom = pair != null ? pair.bottom : 0;
        view.setPadding(left, top, right, bottom);
    }
}
