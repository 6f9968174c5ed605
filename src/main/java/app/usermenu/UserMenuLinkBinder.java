/*
 * Binds one popup menu link row. When the view model has a style, the row is coloured, sized and
 * padded. Divider, icon and text visibility then follow the view model, and a click coroutine is
 * handed to ViewBindingHelper.launchOnLifecycle with the text wrapper's lifecycle and the given
 * scope.
 */
package app.usermenu;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import app.databinding.UserMenuSectionLinkViewModelBinding;
import app.ui.ImageLoader;
import app.theme.UserMenuTheme;
import app.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/** Draws individual items in the popup menu. */
public final class UserMenuLinkBinder implements ViewModelBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        UserMenuSectionLinkViewModelBinding userMenuSectionLinkViewModelBinding2 =
                (UserMenuSectionLinkViewModelBinding) viewBinding;
        UserMenuLinkViewModel userMenuLinkViewModel2 = (UserMenuLinkViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(userMenuSectionLinkViewModelBinding2, "binding");
        TextView textView = userMenuSectionLinkViewModelBinding2.userMenuSectionLinkDetails;
        TextView textView2 = userMenuSectionLinkViewModelBinding2.userMenuSectionLinkText;
        LinearLayout linearLayout2 = userMenuSectionLinkViewModelBinding2.userMenuSectionLinkTextWrapper;
        View view = userMenuSectionLinkViewModelBinding2.userMenuSectionLinkDivider;
        Intrinsics.checkNotNullParameter(userMenuLinkViewModel2, "viewModel");
        String str = userMenuLinkViewModel2.detail;
        String str2 = userMenuLinkViewModel2.iconLabel;
        UserMenuTheme userMenuTheme = userMenuLinkViewModel2.style;
        // With no style, no colours, text sizes or container padding are set. Only the content and
        // visibility below are updated.
        if (userMenuTheme != null) {
            view.setBackgroundColor(userMenuTheme.headingBackgroundColor);
            linearLayout2.setBackgroundColor(userMenuTheme.linkBackgroundColor);
            // A link with an icon URL gets linkContainerPaddingIfIconVisible, and one whose
            // iconLabel is null gets linkContainerPaddingIfIconNotVisible.
            ViewExtensionsKt.applyPadding(userMenuSectionLinkViewModelBinding2.userMenuSectionLinkContainer, str2 != null ? userMenuTheme.linkContainerPaddingIfIconVisible : userMenuTheme.linkContainerPaddingIfIconNotVisible);
            // The first state set, which holds one state attribute, maps to linkSelectedColor. The
            // empty set matches any state, so linkColor is the fallback. The order matters because
            // the first matching set wins.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842919},
                    new int[0]}, new int[]{userMenuTheme.linkSelectedColor, userMenuTheme.linkColor});
            textView2.setTextColor(colorStateList);
            // Unit 0 means both text sizes are taken as raw pixels.
            textView2.setTextSize(0, userMenuTheme.linkTextSize);
            textView.setTextColor(userMenuTheme.linkSecondaryColor);
            textView.setTextSize(0, userMenuTheme.linkSecondaryTextSize);
        }
        view.setVisibility(userMenuLinkViewModel2.showDivider ? 0 : 8);
        // Launched before the icon and texts are filled in. When the coroutine runs, it calls the
        // view model's onClick.
        ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(linearLayout2), coroutineScope,
                new UserMenuLinkBindCoroutine(userMenuLinkViewModel2, null));
        ImageView imageView = userMenuSectionLinkViewModelBinding2.userMenuSectionLinkIcon;
        imageView.setVisibility(str2 != null ? 0 : 8);
        imageView.setContentDescription(userMenuLinkViewModel2.contentDescription);
        // Called even when iconLabel is null; by then the icon view is already hidden.
        ImageLoader.loadUrl(imageView, str2, 28);
        textView2.setText(userMenuLinkViewModel2.label);
        textView.setText(str);
        // The detail line is hidden when null, so a link without a subtitle shows only its label.
        textView.setVisibility(str == null ? 8 : 0);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
