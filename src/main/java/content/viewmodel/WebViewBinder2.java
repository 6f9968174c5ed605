package content.viewmodel;

import android.os.Build;

import androidx.lifecycle.ViewModel;

import R4.BinderRegistry;
import R4.ViewBindingHelper;
import R4.ViewModelBinder;
import V4.TabbedContentBinding;

public final class WebViewBinder2 implements ViewModelBinder {
    public final Object scope$delegate;

    public WebViewBinder2() {
        // Resolves the registry from the component's own scope, or from the root scope
        final class RegistryLookup extends a4.m_2 implements Z3.a_2 {
            public RegistryLookup() {
                super(0);
            }

            @Override
            public final Object b() {
                WebViewBinder2 webViewBinder2 = WebViewBinder2.this;
                return ((Object) webViewBinder2 instanceof X5.b_2 ? ((X5.b_2) (Object) webViewBinder2).a() : X5.a_2.a_3.a().a.b)
                        .a(a4.u_2.a(BinderRegistry.class), null);
            }
        }
        scope$delegate = A4.i_2.t(new RegistryLookup());
    }

    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        TabbedContentBinding tabbedContentBinding = (TabbedContentBinding) viewBinding;
        TabbedContentViewModel tabbedContentViewModel = (TabbedContentViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(tabbedContentBinding, "binding");
        a4.l_2.e(tabbedContentViewModel, "viewModel");
        if (Build.VERSION.SDK_INT < 29) {
            ViewBindingHelper.launchOnLifecycle(k2.a_2.g(tabbedContentBinding.root), coroutineScope, new TabbedPaddingAction(tabbedContentBinding, null));
        }
        ViewBindingHelper.collectIn(tabbedContentViewModel.theme, coroutineScope, new TabbedBackgroundAction(tabbedContentBinding, null));
        ViewBindingHelper.collectLatestIn(tabbedContentViewModel.mediator, coroutineScope, new TabbedContentBindTask(tabbedContentBinding, this, null));
    }
}
