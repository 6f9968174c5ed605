/*
 * Wires the four browser control buttons to InternalBrowserControlViewModel inside the given
 * coroutine scope. The tint flow is collected into the whole binding. The back, forward and
 * refresh enabled flows each drive one button's enabled state through collectLatestIn. Back,
 * forward, open-external and refresh each get a coroutine launched on that view's lifecycle, which
 * turns the view's events into view model actions.
 */
package content.viewmodel;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModel;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import databinding.InternalBrowserControlBinding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InternalBrowserControlBinder implements ViewModelBinder {
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        InternalBrowserControlBinding internalBrowserControlViewModelBinding = (InternalBrowserControlBinding) viewBinding;
        InternalBrowserControlViewModel internalBrowserControlViewModel = (InternalBrowserControlViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(internalBrowserControlViewModelBinding, "binding");
        Intrinsics.checkNotNullParameter(internalBrowserControlViewModel, "viewModel");
        // Each collector gets a block built with a null continuation; the helper starts it, and
        // create makes a new copy for every value.
        ViewBindingHelper.collectIn(internalBrowserControlViewModel.tint, coroutineScope, new BrowserControlTintAction(internalBrowserControlViewModelBinding, null));
        final ImageButton imageButton = internalBrowserControlViewModelBinding.backButton;
        ViewBindingHelper.collectLatestIn(internalBrowserControlViewModel.backEnabled, coroutineScope, new BackButtonEnabledAction(imageButton, null));
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(imageButton), coroutineScope, new GoBackAction(internalBrowserControlViewModel, null));
        final ImageButton imageButton2 = internalBrowserControlViewModelBinding.forwardButton;
        ViewBindingHelper.collectLatestIn(internalBrowserControlViewModel.forwardEnabled, coroutineScope, new ForwardButtonEnabledAction(imageButton2, null));
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(imageButton2), coroutineScope, new GoForwardAction(internalBrowserControlViewModel, null));
        final View view = internalBrowserControlViewModelBinding.openExternalButton;
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(view), coroutineScope, new OpenExternalBrowserAction(internalBrowserControlViewModel, null));
        // Besides the lifecycle coroutine above, the open-external view also gets a direct click
        // listener built from the same view model.
        view.setOnClickListener(new ClickListener(internalBrowserControlViewModel, 0));
        final ImageButton imageButton3 = internalBrowserControlViewModelBinding.refreshButton;
        // Refresh uses the same pair as back and forward: one collector for the enabled state, and
        // one lifecycle coroutine that emits REFRESH through BrowserRefreshCollector.
        ViewBindingHelper.collectLatestIn(internalBrowserControlViewModel.refreshEnabled, coroutineScope, new BrowserButtonEnabler(imageButton3, null));
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(imageButton3), coroutineScope, new BrowserRefreshCollector(internalBrowserControlViewModel, null));
    }
}
