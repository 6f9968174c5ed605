/*
 * A plain View with no added behavior, built from a context only.
 */
package tabanim;

import android.content.Context;
import android.view.View;

public final class TabIndicatorView extends View {

    public TabIndicatorView(Context context) {
        super(context);
    }
}
