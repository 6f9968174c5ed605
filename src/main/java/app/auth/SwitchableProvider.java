/*
 * Provider whose kind picks the product: 0 gives a new ViewBinderAdapter built with 1, and any
 * other value gives a new UserMenuSectionBinder, fresh on every get.
 */
package app.auth;

import app.bottomnav.ViewBinderAdapter;
import app.usermenu.UserMenuSectionBinder;

import functions.Provider;

public final class SwitchableProvider implements Provider {
    public final int kind;

    public SwitchableProvider(final int id) {
        this.kind = id;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ViewBinderAdapter(1);
            default:
                return new UserMenuSectionBinder();
        }
    }
}
