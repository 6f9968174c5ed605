/*
 * Binds a tabbed content screen for a BrowserViewModel. On API levels below 29 it launches a
 * coroutine on the root's inset events to apply padding. It collects the theme flow into the
 * background, and it collects the mediator flow with collectLatestIn into TabbedContentBindTask.
 * That task receives the Lazy lookup rather than a resolved map, so Koin is consulted only when
 * the task first reads it.
 */
package content.viewmodel;

import android.os.Build;

import androidx.lifecycle.ViewModel;

import app.binding.ViewModelBinderMap;
import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import app.insets.ViewEvents;
import databinding.TabbedContentBinding;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WebViewBinder2 implements ViewModelBinder {
    /**
     * Holds the ViewModelBinderMap lookup. The lookup runs once, under synchronization, on first
     * read.
     */
    public final Lazy scope$delegate;

    public WebViewBinder2() {
        // Resolves the registry from the component's own scope, or from the root scope
        final class RegistryLookup extends Lambda implements Function0 {
            public RegistryLookup() {
                super(0);
            }

            @Override
            public final Object invoke() {
                WebViewBinder2 webViewBinder2 = WebViewBinder2.this;
                return ((Object) webViewBinder2 instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) webViewBinder2).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
            }
        }
        scope$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RegistryLookup());
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        TabbedContentBinding tabbedContentBinding = (TabbedContentBinding) viewBinding;
        BrowserViewModel tabbedContentViewModel = (BrowserViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(tabbedContentBinding, "binding");
        Intrinsics.checkNotNullParameter(tabbedContentViewModel, "viewModel");
        // On API 29 and above no inset coroutine is launched, so padding from insets is applied
        // here only on older versions.
        if (Build.VERSION.SDK_INT < 29) {
            ViewBindingHelper.launchOnLifecycle(ViewEvents.INSTANCE.insets(tabbedContentBinding.root), coroutineScope, new TabbedPaddingAction(tabbedContentBinding, null));
        }
        ViewBindingHelper.collectIn(tabbedContentViewModel.theme, coroutineScope, new TabbedBackgroundAction(tabbedContentBinding, null));
        // Passing the Lazy itself delays the lookup. A missing ViewModelBinderMap would show up
        // only when the task reads it.
        ViewBindingHelper.collectLatestIn(tabbedContentViewModel.mediator, coroutineScope, new TabbedContentBindTask(tabbedContentBinding, scope$delegate));
    }
}
