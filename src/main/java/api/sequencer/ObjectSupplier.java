/*
 * Creates a fresh object on each call by kind: an empty LinkedHashSet for 0, a WebViewBinder2 for
 * 1, and a ViewBinder built with 1 for any other kind.
 */
package api.sequencer;

import content.viewmodel.ViewBinder;
import content.viewmodel.WebViewBinder2;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashSet;

public final class ObjectSupplier implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new WebViewBinder2();
            default:
                return new ViewBinder(1);
        }
    }

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }
}
