/*
 * Binds the whole popup list. It requests a MultiTypeAdapter from Koin, attaches it to the
 * RecyclerView root and submits the view model's flattened sections. It then applies the theme's
 * background and padding and uses the menu title as the list's content description.
 */
package app.usermenu;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.content.list.MultiTypeAdapter;
import app.binding.ViewModelBinder;
import app.databinding.UserMenuSectionViewModelBinding;
import app.modal.ModuleProvider;
import app.theme.UserMenuTheme;
import app.extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class UserMenuSectionBinder implements ViewModelBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        UserMenuSectionViewModelBinding userMenuSectionViewModelBinding2 =
                (UserMenuSectionViewModelBinding) viewBinding;
        UserMenuSectionViewModel userMenuSectionViewModel = (UserMenuSectionViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(userMenuSectionViewModelBinding2, "binding");
        RecyclerView recyclerView = userMenuSectionViewModelBinding2.root;
        Intrinsics.checkNotNullParameter(userMenuSectionViewModel, "viewModel");
        UserMenuTheme userMenuTheme2 = userMenuSectionViewModel.style;
        ModuleProvider parameters = new ModuleProvider(coroutineScope, 4);
        // The adapter comes from Koin, with the coroutine scope passed as a parameter.
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((Object) this instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : KoinComponent.DefaultImpls.getKoin(this).getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(MultiTypeAdapter.class), null, (Function0) parameters);
        // The adapter is attached before the list is submitted. Koin is asked again on every bind,
        // and setAdapter replaces whatever adapter the view had before.
        recyclerView.setAdapter(adapter);
        // sections already holds headings, links, the optional close item and the optional
        // trailing view model in display order, one adapter item per element.
        adapter.submitList(userMenuSectionViewModel.sections);
        // Without a style, the background is set to null and applyPadding receives null insets.
        recyclerView.setBackground(userMenuTheme2 != null ? userMenuTheme2.popupMenuBackground : null);
        ViewExtensionsKt.applyPadding(recyclerView, userMenuTheme2 != null ? userMenuTheme2.popupMenuPadding : null);
        // menuId is the menu response's title, so that title becomes the list's accessibility
        // label.
        recyclerView.setContentDescription(userMenuSectionViewModel.menuId);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
