/*
 * Provider whose kind picks the product: 0 gives a new ScreenBinder on each call, and any other
 * value gives a new MenuFooterBinder.
 */
package app.auth;

import content.viewmodel.MenuFooterBinder;
import content.viewmodel.ScreenBinder;

import kotlin.jvm.functions.Function0;

public final class SwitchableFactory implements Function0 {
    public final int kind;

    public SwitchableFactory(final int id) {
        this.kind = id;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ScreenBinder();
            default:
                return new MenuFooterBinder();
        }
    }
}
