/*
 * Supplies environment and platform services: a page state, the app environment builder, a
 * location provider that asks for foreground permission and, for any other kind, the app's default
 * shared preferences. The environment builder gets a kind 3 instance of this class, so it reads
 * those preferences only when it invokes that provider. Checked exceptions from package lookups
 * are rethrown unchanged.
 */
package app.dependencies;

import kotlinx.coroutines.flow.MutableSharedFlow;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.activity.ActivityLifecycleMonitor;
import app.environment.AppEnvironmentBuilder;
import app.location.BestServiceLocationProvider;
import app.location.ForegroundPermissionLocationProvider;
import accessibility.PageState;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public ProviderFactory(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    {
                        Context context = this.component.context;
                        return new PageState(context);
                    }
                case 1:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        // Kind 3 lands in the default branch, so the builder can load the
                        // preferences later instead of at construction.
                        ProviderFactory preferencesProvider = new ProviderFactory(component, 3);
                        Context context = component.context;
                        // The 128 flag is PackageManager.GET_META_DATA, which fills metaData; an
                        // unknown package throws NameNotFoundException, which is rethrown below.
                        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        return new AppEnvironmentBuilder(preferencesProvider, metaData);
                    }
                case 2:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        Context context = component.context;
                        ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                        MutableSharedFlow events = component.eventFlow;
                        // The base provider uses the context, monitor and event flow; the
                        // foreground-permission provider then wraps it together with an activity
                        // getter.
                        BestServiceLocationProvider locationProvider = new BestServiceLocationProvider(context, monitor, events);
                        ActivityLifecycleMonitor activityMonitor = component.getActivityLifecycleMonitor();
                        QueryForwarder activityGetter = new QueryForwarder(1, activityMonitor,
                                ActivityLifecycleMonitor.class, "getActivity",
                                "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        return new ForegroundPermissionLocationProvider(locationProvider, activityGetter);
                    }
                default:
                    {
                        // The app's default shared preferences file.
                        Context context = this.component.context;
                        // For a package named com.example.app the file is
                        // com.example.app_preferences; mode 0 is MODE_PRIVATE.
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                                0);
                        return sharedPreferences;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException are rethrown without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
