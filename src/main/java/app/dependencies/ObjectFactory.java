/*
 * Supplier whose int picks what invoke() returns: a new ScreenViewModel for 0, the base URL read
 * from AppPreferences at call time for 1, and a new ViewBinder(0) for anything else.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;

import app.auth.AppPreferences;
import content.viewmodel.ScreenViewModel;
import content.viewmodel.ViewBinder;

public final class ObjectFactory implements Function0 {
    public final int kind;

    public ObjectFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ScreenViewModel();
            case 1:
                return AppPreferences.getBaseUrl();
            default:
                return new ViewBinder(0);
        }
    }
}
