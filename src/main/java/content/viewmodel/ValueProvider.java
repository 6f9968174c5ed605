/*
 * Two handlers chosen by kind. Kind 0 copies a page's title into the stored liveData, and any
 * other kind ignores the input's content and returns whatever the stored Provider supplies.
 */
package content.viewmodel;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.V_2;
import app.collections.Intrinsics;
import app.kotlin.Unit;
import app.functions.Handler2;
import app.functions.Provider;
import app.content.web.PageData;

public final class ValueProvider implements Handler2 {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target then kind, the reverse of several sibling handlers.
     */
    public ValueProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    Q_2 liveData = (V_2) this.target;
                    PageData pageData = (PageData) obj;
                    String title;
                    if (pageData != null) {
                        title = pageData.title;
                    } else {
                        title = null;
                    }
                    // liveData never receives null: a null page or null title both become "", for
                    // example.
                    liveData.k(title == null ? "" : title);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Provider provider = (Provider) this.target;
                    // The input is unused but must still be non-null, or this check throws.
                    Intrinsics.checkNotNullParameter(obj, "it");
                    return provider.get();
                }
        }
    }
}
