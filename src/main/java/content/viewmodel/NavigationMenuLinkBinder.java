/*
 * Renders one navigation menu link. It launches the click coroutine on the row's root view, fills
 * in the title, subtitle and icon, and applies colors, text sizes and container padding from the
 * link's NavigationMenuTheme. getIconUrl is called three times here, and each call parses the icon
 * URL again.
 */
package content.viewmodel;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import databinding.LinkItemBinding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationMenuLinkBinder implements ViewModelBinder {
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        LinkItemBinding menuLinkBinding = (LinkItemBinding) viewBinding;
        NavigationMenuLinkViewModel navigationMenuLinkViewModel = (NavigationMenuLinkViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(menuLinkBinding, "binding");
        final ImageView imageView = menuLinkBinding.icon;
        Intrinsics.checkNotNullParameter(navigationMenuLinkViewModel, "viewModel");
        final View root = menuLinkBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Clicks are handled by NavigationMenuLinkClickCollector, which passes the parsed link
        // target to onClick.
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(root), coroutineScope, new NavigationMenuLinkClickCollector(navigationMenuLinkViewModel, null));
        TextView textView = menuLinkBinding.titleView;
        textView.setText(navigationMenuLinkViewModel.title);
        TextView textView2 = menuLinkBinding.subtitleView;
        String subtitle = navigationMenuLinkViewModel.subtitle;
        textView2.setText(subtitle);
        // The subtitle view gets one visibility value when subtitle is non-null and another when
        // it is null. The icon below follows the same rule on getIconUrl.
        textView2.setVisibility(subtitle != null ? 0 : 8);
        imageView.setVisibility(navigationMenuLinkViewModel.getIconUrl() != null ? 0 : 8);
        imageView.setContentDescription(navigationMenuLinkViewModel.label);
        app.ui.ImageLoader.loadUrl(imageView, navigationMenuLinkViewModel.getIconUrl(), 28);
        app.theme.NavigationMenuTheme theme = navigationMenuLinkViewModel.theme;
        root.setBackgroundColor(theme.linkBackgroundColor);
        // The first state set maps to linkSelectedColor. The empty set matches any state and falls
        // back to linkColor. Order matters because ColorStateList uses the first set that matches.
        textView.setTextColor(new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{theme.linkSelectedColor, theme.linkColor}));
        textView.setTextSize(0, theme.linkTextSize);
        textView2.setTextColor(theme.linkSecondaryColor);
        textView2.setTextSize(0, theme.linkSecondaryTextSize);
        // Padding depends on the icon: one value when an icon URL parses and another when it does
        // not, matching the icon visibility set above.
        app.extensions.ViewExtensionsKt.applyPadding(menuLinkBinding.container, navigationMenuLinkViewModel.getIconUrl() != null ? theme.linkContainerPaddingIfIconVisible : theme.linkContainerPaddingIfIconNotVisible);
    }
}
