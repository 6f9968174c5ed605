package content.viewmodel;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;

import R4.ViewBindingHelper;
import R4.ViewModelBinder;
import V4.MenuActionBinding;
import V4.SearchBinding;
import welbemex.kurogo.R;
import app.usermenu.CloseUserMenuBindCoroutine;
import app.usermenu.MenuActionViewModel;

public final class ViewBinder implements ViewModelBinder {
    public final int kind;

    public ViewBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final W5.a_2 c() {
        switch (this.kind) {
            case 0:
                return X5.a_2.a_3.a();
            default:
                return X5.a_2.a_3.a();
        }
    }

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        switch (this.kind) {
            case 0:
                SearchBinding searchBinding = (SearchBinding) viewBinding;
                SearchViewModel searchViewModel = (SearchViewModel) viewModel;
                a4.l_2.e(coroutineScope, "coroutineScope");
                a4.l_2.e(searchBinding, "binding");
                a4.l_2.e(searchViewModel, "viewModel");
                SearchView searchView = searchBinding.searchView;
                app.theme.NavigationMenuTheme theme = searchViewModel.theme;
                searchView.setBackgroundColor(theme.linkBackgroundColor);
                searchView.setQueryHint(searchViewModel.query);
                int textColor = theme.headingTextColor;
                float textSize = theme.linkTextSize;
                int hintColor = theme.footerTextColor;
                View findViewById = searchView.findViewById(R.id.search_src_text);
                a4.l_2.d(findViewById, "findViewById(...)");
                TextView textView = (TextView) findViewById;
                textView.setTextColor(textColor);
                textView.setTextSize(0, textSize);
                textView.setHintTextColor(hintColor);
                int iconColor = theme.linkColor;
                View findViewById2 = searchView.findViewById(2131296664);
                ImageView imageView = findViewById2 != null ? (ImageView) findViewById2.findViewById(R.id.search_mag_icon) : null;
                if (imageView instanceof ImageView) {
                    imageView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
                }
                View findViewById3 = searchView.findViewById(R.id.search_close_btn);
                a4.l_2.d(findViewById3, "findViewById(...)");
                ImageView imageView2 = (ImageView) findViewById3;
                Drawable drawable = imageView2.getDrawable();
                drawable.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY));
                Y1.SearchQueryCallback searchQueryCallback = new Y1.SearchQueryCallback(searchViewModel);
                searchView.setOnQueryTextListener(new W4.QueryTextListenerAdapter(searchQueryCallback));
                return;
            default:
                MenuActionBinding menuActionBinding = (MenuActionBinding) viewBinding;
                MenuActionViewModel menuActionViewModel = (MenuActionViewModel) viewModel;
                a4.l_2.e(coroutineScope, "coroutineScope");
                a4.l_2.e(menuActionBinding, "binding");
                a4.l_2.e(menuActionViewModel, "viewModel");
                final View root = menuActionBinding.root;
                root.setContentDescription(menuActionViewModel.title);
                ViewBindingHelper.launchOnLifecycle(ViewBindingHelper.lifecycleOf(root), coroutineScope, new CloseUserMenuBindCoroutine(menuActionViewModel, null));
                return;
        }
    }
}
