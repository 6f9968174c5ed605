package content.viewmodel;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import R4.BinderRegistry;
import R4.ViewBindingHelper;
import app.binding.ViewModelBinder;
import V4.InternalBrowserControlViewModelBinding;
import V4.WebContentBinding;
import V4.WebViewBinding;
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
                return ((Object) webContentBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) webContentBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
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
        WebContentBinding webContentBinding = (WebContentBinding) viewBinding;
        WebContentViewModel webContentViewModel = (WebContentViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(webContentBinding, "binding");
        Intrinsics.checkNotNullParameter(webContentViewModel, "viewModel");
        ViewBinding findBinding = ViewBindingHelper.findBinding(webContentBinding.webViewContainer, WebViewInflater.INFLATER, 6);
        Intrinsics.checkNotNull(findBinding);
        WebViewBinding webViewBinding = (WebViewBinding) findBinding;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebContentBindTask(this, webContentViewModel, coroutineScope, webViewBinding, null));
        final FrameLayout frameLayout = webContentBinding.browserControlContainer;
        frameLayout.setVisibility(webContentViewModel.openInBrowser ? 0 : 8);
        ViewBinding findBinding2 = ViewBindingHelper.findBinding(frameLayout, InternalBrowserControlInflater.INFLATER, 6);
        Intrinsics.checkNotNull(findBinding2);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebContentBindSecondTask(this, webContentViewModel, coroutineScope, (InternalBrowserControlViewModelBinding) findBinding2, null));
    }
}
