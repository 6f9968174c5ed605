/*
 * Builds one of several objects from the shared dependencies each time invoke() is called, and the
 * int given at construction picks which one. Branches 0 to 3 return a theme resolver, a resource
 * provider, a composite handler for login parameters and a replaying shared flow of authentication
 * info. Any other value navigates home instead and returns Unit.
 */
package app.dependencies;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import android.content.Context;
import android.content.res.Resources;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.login2.LoginActionHandler;
import app.login2.CompositeLoginParamsHandler;
import app.login2.CancelLoginParamsHandler;
import app.login2.LogoutHandler;
import app.login2.LoginParamsHandler;
import app.login2.LoginOrLogoutHandler;
import app.content.ApiFlowSource;
import resources.ContextResourceProvider;
import theme.ThemeResolver;

public final class ComponentFactory implements Function0 {
    public final EntryPointDependenciesImpl dependencies;
    /**
     * Selects the branch of invoke() and stays fixed for the life of the instance.
     */
    public final int kind;

    public ComponentFactory(EntryPointDependenciesImpl entryPointDependenciesImpl, int i) {
        this.kind = i;
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        switch (i) {
            case 0:
                return ThemeResolver.Factory.create(entryPointDependenciesImpl.context, entryPointDependenciesImpl.getThemeProvider());
            case 1:
                Context context = entryPointDependenciesImpl.context;
                // Throws if the context is null, and the next two lines throw if it has no
                // Resources; both checks run before the provider is built from the context.
                Intrinsics.checkNotNullParameter(context, "context");
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                return new ContextResourceProvider(context);
            case 2:
                // The four handlers are passed in this fixed order: cancel, login-or-logout with a
                // handler that stores the login URL, login action, logout.
                return new CompositeLoginParamsHandler(ArraysKt.asList(new LoginParamsHandler[]{new CancelLoginParamsHandler(), new LoginOrLogoutHandler(entryPointDependenciesImpl.context, new LoginUrlHandler(entryPointDependenciesImpl)), new LoginActionHandler(entryPointDependenciesImpl.context, new ContentHandler(entryPointDependenciesImpl, 1)), new LogoutHandler()}));
            case 3:
                // Eager sharing starts collecting in the dependencies' coroutine scope at once,
                // and a replay of 1 hands each new subscriber the latest authentication info.
                return FlowKt.shareIn(entryPointDependenciesImpl.getAuthenticationInfo(), entryPointDependenciesImpl.coroutineScope, SharingStarted.Companion.getEagerly(), 1);
            default:
                entryPointDependenciesImpl.getNavigator().navigateHome();
                return Unit.INSTANCE;
        }
    }
}
