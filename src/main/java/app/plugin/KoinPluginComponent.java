package app.plugin;

import androidx.lifecycle.ViewModel;

import app.binding.ViewModelBinder;
import app.binding.ViewModelBinderMap;
import app.databinding.LayoutBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

public final class KoinPluginComponent implements ViewModelBinder {

    public final Object koinLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            KoinPluginComponent g = KoinPluginComponent.this;

            return ((Object) g instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) g).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        }
    });

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        LayoutBinding layoutBinding = (LayoutBinding) binding;
        PluginViewModel pvm = (PluginViewModel) viewModel;

        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(layoutBinding, "binding");
        Intrinsics.checkNotNullParameter(pvm, "viewModel");
        Intrinsics.checkNotNullExpressionValue(null, "getRoot(...)");

        k2.a_2.g(null);
        throw null;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
