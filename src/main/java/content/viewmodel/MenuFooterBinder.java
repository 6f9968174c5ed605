package content.viewmodel;

import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import R4.ViewBindingHelper;
import R4.ViewModelBinder;
import V4.MenuFooterBinding;

public final class MenuFooterBinder implements ViewModelBinder {
    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        MenuFooterBinding menuFooterBinding = (MenuFooterBinding) viewBinding;
        MenuFooterViewModel menuFooterViewModel = (MenuFooterViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(menuFooterBinding, "binding");
        a4.l_2.e(menuFooterViewModel, "viewModel");
        final TextView textView = menuFooterBinding.text;
        textView.setBackgroundColor(menuFooterViewModel.theme.backgroundColor);
        textView.setText(menuFooterViewModel.text);
        textView.setTextColor(menuFooterViewModel.textColor);
        textView.setClickable(menuFooterViewModel.clickable);
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(textView), coroutineScope, new MenuFooterClickCollector(menuFooterViewModel, null));
    }
}
