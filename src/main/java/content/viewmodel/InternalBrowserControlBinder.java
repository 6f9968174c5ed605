package content.viewmodel;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModel;

import R4.ViewBindingHelper;
import R4.ViewModelBinder;
import V4.InternalBrowserControlViewModelBinding;

public final class InternalBrowserControlBinder implements ViewModelBinder {
    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        InternalBrowserControlViewModelBinding internalBrowserControlViewModelBinding = (InternalBrowserControlViewModelBinding) viewBinding;
        InternalBrowserControlViewModel internalBrowserControlViewModel = (InternalBrowserControlViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(internalBrowserControlViewModelBinding, "binding");
        a4.l_2.e(internalBrowserControlViewModel, "viewModel");
        ViewBindingHelper.collectIn(internalBrowserControlViewModel.tint, coroutineScope, new BrowserControlTintAction(internalBrowserControlViewModelBinding, null));
        final ImageButton imageButton = internalBrowserControlViewModelBinding.backButton;
        ViewBindingHelper.collectLatestIn(internalBrowserControlViewModel.backEnabled, coroutineScope, new BackButtonEnabledAction(imageButton, null));
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(imageButton), coroutineScope, new GoBackAction(internalBrowserControlViewModel, null));
        final ImageButton imageButton2 = internalBrowserControlViewModelBinding.forwardButton;
        ViewBindingHelper.collectLatestIn(internalBrowserControlViewModel.forwardEnabled, coroutineScope, new ForwardButtonEnabledAction(imageButton2, null));
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(imageButton2), coroutineScope, new GoForwardAction(internalBrowserControlViewModel, null));
        final View view = internalBrowserControlViewModelBinding.openExternalButton;
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(view), coroutineScope, new OpenExternalBrowserAction(internalBrowserControlViewModel, null));
        view.setOnClickListener(new ClickListener(internalBrowserControlViewModel, 0));
        final ImageButton imageButton3 = internalBrowserControlViewModelBinding.refreshButton;
        ViewBindingHelper.collectLatestIn(internalBrowserControlViewModel.refreshEnabled, coroutineScope, new BrowserButtonEnabler(imageButton3, null));
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(imageButton3), coroutineScope, new BrowserRefreshCollector(internalBrowserControlViewModel, null));
    }
}
