/*
 * Binds a web content screen in two halves. First it inflates the web view into its container and
 * starts WebContentBindTask for it. Then it sets the browser control container's visibility from
 * openInBrowser, inflates the control bar there and starts WebContentBindSecondTask. Both tasks
 * receive this binder, so they can reach the binder table held in a synchronized Lazy that looks
 * up ViewModelBinderMap in Koin on first use.
 */
package content.viewmodel;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import app.binding.ViewModelBinderMap;
import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import databinding.InternalBrowserControlBinding;
import databinding.WebContentViewModelBinding;
import databinding.WebViewBinding;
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WebContentBinder implements ViewModelBinder {
    /**
     * Lazy, so the Koin lookup happens on first access and not at construction. SYNCHRONIZED makes
     * concurrent first reads share a single lookup.
     */
    public final Lazy dependency$delegate;

    public WebContentBinder() {
        // Resolves the registry from the component's own scope, or from the root scope
        final class RegistryLookup extends Lambda implements Function0 {
            public RegistryLookup() {
                super(0);
            }

            @Override
            public final Object invoke() {
                WebContentBinder webContentBinder = WebContentBinder.this;
                // Koin's get throws when no ViewModelBinderMap is registered. That exception comes
                // from the first read of the Lazy, not from the constructor.
                return ((Object) webContentBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) webContentBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
            }
        }
        dependency$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RegistryLookup());
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        WebContentViewModelBinding webContentBinding = (WebContentViewModelBinding) viewBinding;
        WebContentViewModel webContentViewModel = (WebContentViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(webContentBinding, "binding");
        Intrinsics.checkNotNullParameter(webContentViewModel, "viewModel");
        ViewBinding findBinding = ViewBindingHelper.bind(webContentBinding.webViewContainer, WebViewInflater.INFLATER);
        // ViewBindingHelper.bind may return null. A null here ends binding with an exception
        // before any task starts.
        Intrinsics.checkNotNull(findBinding);
        WebViewBinding webViewBinding = (WebViewBinding) findBinding;
        // The web view binding is created and its task started before the control container is
        // touched.
        new WebContentBindTask(this, webContentViewModel, coroutineScope, webViewBinding).start();
        final FrameLayout frameLayout = webContentBinding.browserControlContainer;
        // The controls are inflated and their task is started even when openInBrowser is false;
        // only the container's visibility differs.
        frameLayout.setVisibility(webContentViewModel.openInBrowser ? 0 : 8);
        ViewBinding findBinding2 = ViewBindingHelper.bind(frameLayout, InternalBrowserControlInflater.INFLATER);
        Intrinsics.checkNotNull(findBinding2);
        new WebContentBindSecondTask(this, webContentViewModel, coroutineScope, (InternalBrowserControlBinding) findBinding2).start();
    }

    /** The binder table, looked up on first use. */
    public final Lazy<ViewModelBinderMap> getDependency() {
        return (Lazy<ViewModelBinderMap>) dependency$delegate;
    }
}
