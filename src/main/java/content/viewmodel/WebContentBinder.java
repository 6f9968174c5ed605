package content.viewmodel;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import R4.BinderRegistry;
import R4.ViewBindingHelper;
import R4.ViewModelBinder;
import V4.InternalBrowserControlViewModelBinding;
import V4.WebContentBinding;
import V4.WebViewBinding;

public final class WebContentBinder implements ViewModelBinder {
    public final Object dependency$delegate;

    public WebContentBinder() {
        // Resolves the registry from the component's own scope, or from the root scope
        final class RegistryLookup extends a4.m_2 implements Z3.a_2 {
            public RegistryLookup() {
                super(0);
            }

            @Override
            public final Object b() {
                WebContentBinder webContentBinder = WebContentBinder.this;
                return ((Object) webContentBinder instanceof X5.b_2 ? ((X5.b_2) (Object) webContentBinder).a() : X5.a_2.a_3.a().a.b)
                        .a(a4.u_2.a(BinderRegistry.class), null);
            }
        }
        dependency$delegate = A4.i_2.t(new RegistryLookup());
    }

    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        WebContentBinding webContentBinding = (WebContentBinding) viewBinding;
        WebContentViewModel webContentViewModel = (WebContentViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(webContentBinding, "binding");
        a4.l_2.e(webContentViewModel, "viewModel");
        D0.a_2 findBinding = ViewBindingHelper.findBinding(webContentBinding.webViewContainer, WebViewInflater.INFLATER, 6);
        a4.l_2.b(findBinding);
        WebViewBinding webViewBinding = (WebViewBinding) findBinding;
        k3.b_2.d(coroutineScope, null, null, new WebContentBindTask(this, webContentViewModel, coroutineScope, webViewBinding, null), 3);
        final FrameLayout frameLayout = webContentBinding.browserControlContainer;
        frameLayout.setVisibility(webContentViewModel.openInBrowser ? 0 : 8);
        D0.a_2 findBinding2 = ViewBindingHelper.findBinding(frameLayout, InternalBrowserControlInflater.INFLATER, 6);
        a4.l_2.b(findBinding2);
        k3.b_2.d(coroutineScope, null, null, new WebContentBindSecondTask(this, webContentViewModel, coroutineScope, (InternalBrowserControlViewModelBinding) findBinding2, null), 3);
    }
}
