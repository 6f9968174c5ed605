package app.dependencies;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import android.content.Context;
import android.content.res.Resources;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import loginparams.CallbackParamsHandler;
import loginparams.CompositeParamsHandler;
import loginparams.DefaultParamsHandler;
import loginparams.FallbackParamsHandler;
import loginparams.LoginParamsHandler;
import loginparams.LoginUrlParamsHandler;
import app.content.ApiFlowSource;
import strings.StringProvider;
import theme.ThemeResolver;

public final class ComponentFactory implements Function0 {
    public final EntryPointDependenciesImpl dependencies;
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
                Intrinsics.checkNotNullParameter(context, "context");
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                return new StringProvider(resources);
            case 2:
                return new CompositeParamsHandler(ArraysKt.asList(new LoginParamsHandler[]{new DefaultParamsHandler(), new LoginUrlParamsHandler(entryPointDependenciesImpl.context, new LoginUrlHandler(entryPointDependenciesImpl)), new CallbackParamsHandler(entryPointDependenciesImpl.context, new ComponentCallback(entryPointDependenciesImpl, 1)), new FallbackParamsHandler()}));
            case 3:
                return FlowKt.shareIn(FlowKt.combine(new AuthFlow(new ApiFlowSource(entryPointDependenciesImpl.getApiClient().userStream, 2)), entryPointDependenciesImpl.getApiClient().tokenStream, new AuthResolver(3, null)), entryPointDependenciesImpl.coroutineScope, SharingStarted.Companion.getEagerly(), 1);
            default:
                entryPointDependenciesImpl.getNavigator().navigateHome();
                return Unit.INSTANCE;
        }
    }
}
