/*
 * Lets a plugin screen's layout keep clear of the system bars, and gives access to the
 * process-wide Koin container. The lazy field resolves a ViewModelBinderMap on first read, from
 * the component's own scope if it has one, else from the global root scope. bind checks its three
 * arguments, casts the view model to PluginViewModel, and sets a listener on the layout root that
 * turns system-bar insets into padding. It then asks for insets to be dispatched.
 */
package app.plugin;

import androidx.lifecycle.ViewModel;

import app.binding.ViewModelBinder;
import app.binding.ViewModelBinderMap;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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

    /**
     * Kotlin's lazy runs the lookup on the first read and caches it, so Koin only has to be
     * started by then, not when this object is constructed.
     */
    public final Object koinLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            KoinPluginComponent g = KoinPluginComponent.this;

            // Null qualifier and null parameters fetch the unqualified ViewModelBinderMap
            // definition from whichever scope is picked.
            return ((Object) g instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) g).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        }
    });

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        ViewBinding layoutBinding = binding;
        // Any other view model type throws ClassCastException here, before the checks below; a
        // null passes the cast and then fails the check.
        PluginViewModel pvm = (PluginViewModel) viewModel;

        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(layoutBinding, "binding");
        Intrinsics.checkNotNullParameter(pvm, "viewModel");
        View root = layoutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        // The plugin's view keeps clear of the system bars: their insets become its padding.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returning the insets unconsumed lets child views still receive them.
            return insets;
        });
        // Asking for a dispatch makes the listener run now, or once the view is attached, instead
        // of waiting for the next insets change.
        ViewCompat.requestApplyInsets(root);
    }

    @Override
    public final Koin getKoin() {
        // Always the global context, whatever scope koinLazy chose; GlobalContext.get throws
        // IllegalStateException if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }
}
