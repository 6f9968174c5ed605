/*
 * Returns a new object on each call by id: a mutable state flow starting at false, a splash view
 * binder, or a user menu heading binder for any id of 2 or more.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import content.viewmodel.SplashViewBinder;

import kotlinx.coroutines.flow.StateFlowKt;

import app.usermenu.UserMenuHeadingBinder;

/**
 * Creates one of a few stand-alone dependencies, selected by {@link #id}.
 */
public final class SimpleFactory implements Function0 {
    public final int id;

    public SimpleFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Each call yields a separate flow, so callers that need shared state must keep a
                // single instance.
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 1:
                return new SplashViewBinder();
            default:
                return new UserMenuHeadingBinder();
        }
    }
}
