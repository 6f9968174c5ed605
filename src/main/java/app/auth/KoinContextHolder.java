/*
 * Koin component for plain Java code: gives the application its global Koin so that it can read
 * the singles, such as the view model binder table, that the modules declare.
 */
package app.auth;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class KoinContextHolder implements KoinComponent {
    public static final KoinContextHolder INSTANCE = new KoinContextHolder();

    private KoinContextHolder() {
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
