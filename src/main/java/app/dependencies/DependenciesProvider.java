/*
 * Keeps one lazily built dependency graph for the whole process and returns it as AppComponents.
 */
package app.dependencies;

import kotlin.jvm.internal.Intrinsics;

import welbemex.kurogo.application.KurogoApplication;

public final class DependenciesProvider {
    public static final DependenciesProvider INSTANCE = new DependenciesProvider();
    public static EntryPointDependenciesImpl instance;

    /**
     * Synchronized so that concurrent first calls build only one graph. The application argument
     * is used only by the call that builds the graph; later calls return the cached graph whatever
     * they pass.
     */
    public final synchronized AppComponents getDependencies(KurogoApplication application) {
        EntryPointDependenciesImpl entryPointDependenciesImpl;
        Intrinsics.checkNotNullParameter(application, "application");
        EntryPointDependenciesImpl entryPointDependenciesImpl2 = instance;
        if (entryPointDependenciesImpl2 == null) {
            entryPointDependenciesImpl = new EntryPointDependenciesImpl(application);
            instance = entryPointDependenciesImpl;
        } else {
            entryPointDependenciesImpl = entryPointDependenciesImpl2;
        }
        return entryPointDependenciesImpl;
    }

    /** The application's graph, made on the first call. */
    public static AppComponents get(KurogoApplication application) {
        return INSTANCE.getDependencies(application);
    }
}
