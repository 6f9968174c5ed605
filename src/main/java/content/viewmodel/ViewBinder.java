/*
 * Binds one of two menu rows, chosen by kind at construction. Kind 0 styles a search row from
 * SearchViewModel and its NavigationMenuTheme; any other kind binds a close-user-menu action row.
 * The search branch finds the SearchView's inner text field, icon and close button by ID, colors
 * them, then installs a query listener. The action branch sets the row's content description and
 * launches CloseUserMenuBindCoroutine on the row's lifecycle.
 */
package content.viewmodel;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import app.databinding.CloseUserMenuViewModelBinding;
import databinding.SectionHeadingBinding;
import welbemex.kurogo.R;
import app.usermenu.CloseUserMenuBindCoroutine;
import app.usermenu.MenuActionViewModel;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBinder implements ViewModelBinder {
    /**
     * 0 selects the search row. Every other value goes to the action row, in both getKoin and
     * bind.
     */
    public final int kind;

    public ViewBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Koin getKoin() {
        switch (this.kind) {
            case 0:
                return GlobalContext.INSTANCE.get();
            default:
                return GlobalContext.INSTANCE.get();
        }
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        // The casts in each branch must match kind. A binding or view model of another type throws
        // ClassCastException before any view is changed.
        switch (this.kind) {
            case 0:
                SectionHeadingBinding searchBinding = (SectionHeadingBinding) viewBinding;
                SearchViewModel searchViewModel = (SearchViewModel) viewModel;
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(searchBinding, "binding");
                Intrinsics.checkNotNullParameter(searchViewModel, "viewModel");
                SearchView searchView = searchBinding.searchView;
                app.theme.NavigationMenuTheme theme = searchViewModel.theme;
                searchView.setBackgroundColor(theme.linkBackgroundColor);
                // query is the placeholder from SearchViewModel, or an empty string, and is shown
                // as the hint.
                searchView.setQueryHint(searchViewModel.query);
                int textColor = theme.headingTextColor;
                float textSize = theme.linkTextSize;
                // The hint uses the theme's footer text color. Typed text uses the heading color
                // at the link text size.
                int hintColor = theme.footerTextColor;
                View findViewById = searchView.findViewById(R.id.search_src_text);
                // The inner text field is required; checkNotNullExpressionValue throws if the
                // SearchView does not contain it.
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                TextView textView = (TextView) findViewById;
                textView.setTextColor(textColor);
                textView.setTextSize(0, textSize);
                textView.setHintTextColor(hintColor);
                int iconColor = theme.linkColor;
                View findViewById2 = searchView.findViewById(2131296664);
                // Unlike the text field, the icon is optional. If the view found by the first ID
                // or the icon inside it is missing, the icon stays uncolored. The instanceof check
                // also rules out null.
                ImageView imageView = findViewById2 != null ? (ImageView) findViewById2.findViewById(R.id.search_mag_icon) : null;
                if (imageView instanceof ImageView) {
                    imageView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
                }
                View findViewById3 = searchView.findViewById(R.id.search_close_btn);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                // The close button is required, like the text field. Its drawable must also be
                // non-null, or setColorFilter fails.
                ImageView imageView2 = (ImageView) findViewById3;
                Drawable drawable = imageView2.getDrawable();
                // The close icon is tinted on its drawable with MULTIPLY. The magnifier icon is
                // tinted on its ImageView with SRC_ATOP.
                drawable.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY));
                searchView.setOnQueryTextListener(new app.ui.SearchQueryListener(searchViewModel));
                return;
            default:
                CloseUserMenuViewModelBinding menuActionBinding = (CloseUserMenuViewModelBinding) viewBinding;
                MenuActionViewModel menuActionViewModel = (MenuActionViewModel) viewModel;
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(menuActionBinding, "binding");
                Intrinsics.checkNotNullParameter(menuActionViewModel, "viewModel");
                final View root = menuActionBinding.root;
                root.setContentDescription(menuActionViewModel.title);
                // The action row's click handling is in CloseUserMenuBindCoroutine, launched on
                // the root view's lifecycle.
                ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(root), coroutineScope, new CloseUserMenuBindCoroutine(menuActionViewModel, null));
                return;
        }
    }
}
