package app.plugin;

import androidx.lifecycle.ViewModel;

import app.binder.ViewModelBinder;
import app.binder.ViewModelBinderMap;
import app.databinding.LayoutBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

public final class KoinPluginComponent implements ViewModelBinder {

    public final Object koinLazy = A4.i_2.t(new Function0() {
        @Override
        public final Object invoke() {
            KoinPluginComponent g = KoinPluginComponent.this;

            return ((Object) g instanceof X5.b_2 ? ((X5.b_2) (Object) g).a() : X5.a_2.a_3.a().a.b)
                    .a(Reflection.a(ViewModelBinderMap.class), null);
        }
    });

    @Override
    public final void bind(CoroutineScope coroutineScope, D0.a_2 binding, ViewModel viewModel) {
        LayoutBinding layoutBinding = (LayoutBinding) binding;
        PluginViewModel pvm = (PluginViewModel) viewModel;

        Intrinsics.e(coroutineScope, "coroutineScope");
        Intrinsics.e(layoutBinding, "binding");
        Intrinsics.e(pvm, "viewModel");
        Intrinsics.d(null, "getRoot(...)");

        k2.a_2.g(null);
        throw null;
    }

    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }
}
