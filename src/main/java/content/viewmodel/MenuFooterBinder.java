/*
 * Renders a MenuFooterViewModel into the footer's TextView. Background, text, text color and
 * clickability are set once from fields the view model computed earlier. A coroutine tied to the
 * text view's lifecycle handles clicks through MenuFooterClickCollector.
 */
package content.viewmodel;

import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import databinding.FooterBinding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MenuFooterBinder implements ViewModelBinder {
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        FooterBinding menuFooterBinding = (FooterBinding) viewBinding;
        MenuFooterViewModel menuFooterViewModel = (MenuFooterViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(menuFooterBinding, "binding");
        Intrinsics.checkNotNullParameter(menuFooterViewModel, "viewModel");
        final TextView textView = menuFooterBinding.text;
        textView.setBackgroundColor(menuFooterViewModel.theme.backgroundColor);
        textView.setText(menuFooterViewModel.text);
        textView.setTextColor(menuFooterViewModel.textColor);
        // clickable reflects whether the footer has a site URL. The click collector also checks
        // that URL itself and does nothing when it is null.
        textView.setClickable(menuFooterViewModel.clickable);
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(textView), coroutineScope, new MenuFooterClickCollector(menuFooterViewModel, null));
    }
}
