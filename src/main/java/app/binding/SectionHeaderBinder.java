package app.binding;

import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.theme.NavigationMenuTheme;
import app.extensions.ViewExtensionsKt;
import content.viewmodel.ThemedStringViewModel;
import databinding.SectionHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/** Populates a navigation menu section header from its [ThemedStringViewModel]. */
public final class SectionHeaderBinder implements ViewModelBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        SectionHeaderBinding binding = (SectionHeaderBinding) viewBinding;
        ThemedStringViewModel themedStringViewModel = (ThemedStringViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(themedStringViewModel, "viewModel");
        TextView textView = binding.heading;
        NavigationMenuTheme theme = themedStringViewModel.theme;
        textView.setTextColor(theme.headingTextColor);
        textView.setBackgroundColor(theme.headingBackgroundColor);
        ViewExtensionsKt.applyPadding(textView, theme.headingPadding);
        String title = themedStringViewModel.title;
        textView.setText(title);
        textView.setVisibility(title != null ? 0 : 8);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
