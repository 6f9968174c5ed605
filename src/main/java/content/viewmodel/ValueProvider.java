/*
 * Two handlers chosen by kind. Kind 0 copies a page's title into the stored liveData, and any
 * other kind ignores the input's content and returns whatever the stored Function0 supplies.
 */
package content.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.content.web.PageData;

public final class ValueProvider implements Function1 {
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
                    MediatorLiveData liveData = (MediatorLiveData) this.target;
                    PageData pageData = (PageData) obj;
                    String title;
                    if (pageData != null) {
                        title = pageData.title;
                    } else {
                        title = null;
                    }
                    // liveData never receives null: a null page or null title both become "", for
                    // example.
                    liveData.setValue(title == null ? "" : title);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 provider = (Function0) this.target;
                    // The input is unused but must still be non-null, or this check throws.
                    Intrinsics.checkNotNullParameter(obj, "it");
                    return provider.invoke();
                }
        }
    }
}
