/*
 * Provider whose kind picks the product: 0 gives a new ViewBinderAdapter built with 1, and any
 * other value gives a new UserMenuSectionBinder, fresh on every call.
 */
package app.auth;

import app.bottomnav.ViewBinderAdapter;
import app.usermenu.UserMenuSectionBinder;

import kotlin.jvm.functions.Function0;

public final class SwitchableProvider implements Function0 {
    public final int kind;

    public SwitchableProvider(final int id) {
        this.kind = id;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ViewBinderAdapter(1);
            default:
                return new UserMenuSectionBinder();
        }
    }
}
