package content.viewmodel;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import R4.ViewBindingHelper;
import R4.ViewModelBinder;
import V4.MenuLinkBinding;

public final class NavigationMenuLinkBinder implements ViewModelBinder {
    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        MenuLinkBinding menuLinkBinding = (MenuLinkBinding) viewBinding;
        NavigationMenuLinkViewModel navigationMenuLinkViewModel = (NavigationMenuLinkViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(menuLinkBinding, "binding");
        final ImageView imageView = menuLinkBinding.icon;
        a4.l_2.e(navigationMenuLinkViewModel, "viewModel");
        final View root = menuLinkBinding.root;
        a4.l_2.d(root, "getRoot(...)");
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(root), coroutineScope, new NavigationMenuLinkClickCollector(navigationMenuLinkViewModel, null));
        TextView textView = menuLinkBinding.titleView;
        textView.setText(navigationMenuLinkViewModel.title);
        TextView textView2 = menuLinkBinding.subtitleView;
        String subtitle = navigationMenuLinkViewModel.subtitle;
        textView2.setText(subtitle);
        textView2.setVisibility(subtitle != null ? 0 : 8);
        imageView.setVisibility(navigationMenuLinkViewModel.getIconUrl() != null ? 0 : 8);
        imageView.setContentDescription(navigationMenuLinkViewModel.label);
        W4.ImageLoader.load(imageView, navigationMenuLinkViewModel.getIconUrl(), 28);
        app.theme.NavigationMenuTheme theme = navigationMenuLinkViewModel.theme;
        root.setBackgroundColor(theme.linkBackgroundColor);
        textView.setTextColor(new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{theme.linkSelectedColor, theme.linkColor}));
        textView.setTextSize(0, theme.linkTextSize);
        textView2.setTextColor(theme.linkSecondaryColor);
        textView2.setTextSize(0, theme.linkSecondaryTextSize);
        a5.ViewPadding.apply(menuLinkBinding.container, navigationMenuLinkViewModel.getIconUrl() != null ? theme.linkContainerPaddingIfIconVisible : theme.linkContainerPaddingIfIconNotVisible);
    }
}
