/*
 * Creates one of four container-independent objects by id on every call: a site store, a request
 * runner, an empty insertion-ordered set, or a view binder adapter for any id of 3 or more.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import java.util.LinkedHashSet;

import app.network.RequestRunner;

import site.SiteStore;

import app.bottomnav.ViewBinderAdapter;

/**
 * Creates one of a few stand-alone dependencies, selected by {@link #id}.
 */
public final class CollectionFactory2 implements Function0 {
    public final int id;

    public CollectionFactory2(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // The store receives its own initializer, built with id 0.
                return new SiteStore(new StoreInitializer(0));
            case 1:
                return new RequestRunner();
            case 2:
                return new LinkedHashSet<>();
            default:
                return new ViewBinderAdapter(0);
        }
    }
}
