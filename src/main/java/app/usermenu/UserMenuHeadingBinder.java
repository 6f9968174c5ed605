/*
 * Styles and fills one section heading row from a UserMenuHeadingViewModel. Theme colours, padding
 * and spacer height are applied only when the view model has a style. After that, the spacer and
 * the title text are shown or hidden together, depending on whether the title is null.
 */
package app.usermenu;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.binding.ViewModelBinder;
import app.databinding.UserMenuSectionHeadingViewModelBinding;
import app.theme.Insets;
import app.theme.UserMenuTheme;
import app.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/** Populates the UI for [UserMenuHeadingViewModel]. */
public final class UserMenuHeadingBinder implements ViewModelBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        UserMenuSectionHeadingViewModelBinding userMenuSectionHeadingViewModelBinding2 =
                (UserMenuSectionHeadingViewModelBinding) viewBinding;
        UserMenuHeadingViewModel userMenuHeadingViewModel2 = (UserMenuHeadingViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(userMenuSectionHeadingViewModelBinding2, "binding");
        View view = userMenuSectionHeadingViewModelBinding2.userMenuSectionHeadingSpacer;
        TextView textView = userMenuSectionHeadingViewModelBinding2.userMenuSectionHeadingText;
        Intrinsics.checkNotNullParameter(userMenuHeadingViewModel2, "viewModel");
        String str = userMenuHeadingViewModel2.title;
        UserMenuTheme userMenuTheme = userMenuHeadingViewModel2.style;
        // With no style, colours, padding and minimum height are not touched, so the row keeps
        // whatever values it already had.
        if (userMenuTheme != null) {
            Insets insets = userMenuTheme.headingPadding;
            int i = userMenuTheme.headingBackgroundColor;
            view.setBackgroundColor(i);
            // The spacer's minimum height equals the top inset, and the spacer and the text share
            // the heading background colour. For example, a top inset of 16 makes the spacer at
            // least 16 pixels tall above the padded text.
            view.setMinimumHeight(insets.top);
            textView.setTextColor(userMenuTheme.headingTextColor);
            ViewExtensionsKt.applyPadding(textView, insets);
            textView.setBackgroundColor(i);
        }
        Intrinsics.checkNotNullExpressionValue(view, "userMenuSectionHeadingSpacer");
        // Visibility 0 shows a view and 8 removes it from layout. A null title therefore hides the
        // whole heading, spacer included, and a non-null title shows both.
        view.setVisibility(str != null ? 0 : 8);
        textView.setText(str);
        textView.setVisibility(str != null ? 0 : 8);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
