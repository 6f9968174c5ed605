/*
 * Provider whose kind picks the product: 0 gives a new ScreenBinder on each get, and any other
 * value gives a new MenuFooterBinder.
 */
package app.auth;

import content.viewmodel.MenuFooterBinder;
import content.viewmodel.ScreenBinder;

import functions.Provider;

public final class SwitchableFactory implements Provider {
    public final int kind;

    public SwitchableFactory(final int id) {
        this.kind = id;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ScreenBinder();
            default:
                return new MenuFooterBinder();
        }
    }
}
