/*
 * Connects a ToolbarViewModel to its ToolbarBinding by starting collectors on the given coroutine
 * scope, so every subscription ends when that scope is cancelled. Insets, visibility, title and
 * colors each drive one collector that updates the toolbar directly, while the navigation action,
 * menu items, theme and show-button flag are combined into a ToolbarConfiguration that
 * MenuBindSuspend renders in one pass. A further pipeline joins the navigation action with the
 * page state's back-button flag to move focus onto the first toolbar button. Calling bind again
 * starts a second set of collectors.
 */
package app.toolbar;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;

import app.content.DispatchingFlow;
import app.content.MappingFlow;

import kotlinx.coroutines.CoroutineScope;

import app.databinding.ToolbarBinding;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.insets.ViewEvents;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import accessibility.PageState;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.theme.TopNavigationBarTheme;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarViewModelBinder implements ViewModelBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        // These casts throw ClassCastException if the binder is given another binding or view
        // model type.
        ToolbarBinding toolbarBinding = (ToolbarBinding)viewBinding;
        ToolbarViewModel toolbarViewModel = (ToolbarViewModel)viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(toolbarBinding, "binding");
        Intrinsics.checkNotNullParameter(toolbarViewModel, "viewModel");
        ViewBindingHelper.collectIn(ViewEvents.insets(toolbarBinding.toolbar), coroutineScope, new ToolbarPaddingSuspend(toolbarBinding, null));
        ViewBindingHelper.collectIn(toolbarViewModel.visibility, coroutineScope, new ToolbarVisibilitySuspend(toolbarBinding, null));
        ViewBindingHelper.collectIn(toolbarViewModel.displayTitle, coroutineScope, new ToolbarTitleSuspend(toolbarBinding, null));
        // The theme flow feeds two places: filtered for the color collector, unfiltered in the
        // combine, where MenuBindSuspend handles a null theme.
        Flow<TopNavigationBarTheme> flow2 = toolbarViewModel.toolbarState;
        ToolbarColorSuspend toolbarColorSuspend = new ToolbarColorSuspend(toolbarBinding, null);
        Intrinsics.checkNotNullParameter(flow2, "<this>");
        ViewBindingHelper.collectIn(FlowKt.filterNotNull(flow2), coroutineScope, toolbarColorSuspend);
        Flow navigationAction = toolbarViewModel.navigationAction;
        MutableStateFlow menuItemViewModels = toolbarViewModel.menuItemViewModels;
        Flow hasNavigation = toolbarViewModel.hasNavigationAction;
        // combine emits only after all four sources have emitted once, then again on any change,
        // each time building a new ToolbarConfiguration.
        ToolbarConfigurationSuspend configurationSuspend = new ToolbarConfigurationSuspend(5, null);
        ViewBindingHelper.collectIn(FlowKt.combine(navigationAction, menuItemViewModels, flow2, hasNavigation, configurationSuspend), coroutineScope, new MenuBindSuspend(toolbarBinding, toolbarViewModel, null));
        ViewBindingHelper.collectIn(toolbarViewModel.imageUrl, coroutineScope, new ToolbarUpdateSuspend(toolbarBinding, null));
        // Launched with the default context and start mode, so it is scheduled at once on the
        // scope's dispatcher.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ToolbarBindingJob(toolbarViewModel, coroutineScope, toolbarBinding));
        // The navigation action flow is collected a second time here, mapped and de-duplicated, to
        // trigger focus requests.
        Flow navigationActions = FlowKt.distinctUntilChanged(new MappingFlow(navigationAction, 2));
        PageState pageState = toolbarViewModel.scope;
        Flow focusRequests;
        // Without page state, or with no back-button flow, a one-value flow of false is used so
        // the combine below can still emit.
        if (pageState == null || (focusRequests = pageState.getBackButtonEnabled()) == null) {
            Boolean bl = Boolean.FALSE;
            focusRequests = FlowKt.flowOf(bl);
        }
        Flow distinctFocusRequests = FlowKt.distinctUntilChanged(focusRequests);
        NavigationButtonSuspend navigationButtonSuspend = new NavigationButtonSuspend(3, null);
        // Emits the back-button flag each time either the mapped action or the flag changes;
        // NavigationButtonSuspend drops the action value.
        Flow combinedSource = FlowKt.combine(navigationActions, distinctFocusRequests, navigationButtonSuspend);
        // The last de-duplication keeps repeated equal values from refocusing the button.
        ViewBindingHelper.collectIn(FlowKt.distinctUntilChanged(new DispatchingFlow(combinedSource, 1)), coroutineScope, new FocusFirstButtonSuspend(toolbarBinding, null));
    }

    @Override
    public final Koin getKoin() {
        // Resolves the Koin container through the KoinComponent default, which returns the
        // globally started instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Snapshot of everything MenuBindSuspend needs for one render; only the menu list is required
     * to be non-null.
     */
    public static final class ToolbarConfiguration {
        public final NavigationAction navigationAction;
        public final List<MenuItemViewModel> menuItemViewModels;
        public final TopNavigationBarTheme topNavigationBarTheme;
        public final boolean showNavigationButton;

        public ToolbarConfiguration(NavigationAction navigationAction, List<MenuItemViewModel> list, TopNavigationBarTheme topNavigationBarTheme, boolean bl) {
            Intrinsics.checkNotNullParameter(list, "menuItemViewModels");
            this.navigationAction = navigationAction;
            this.menuItemViewModels = list;
            this.topNavigationBarTheme = topNavigationBarTheme;
            this.showNavigationButton = bl;
        }

        @Override
        public final boolean equals(Object object) {
            // Equality compares all four fields, with null action or theme equal only to null.
            if (this == object) {
                return true;
            }
            if (!(object instanceof ToolbarConfiguration)) {
                return false;
            }
            ToolbarConfiguration other = (ToolbarConfiguration)object;
            if (!Intrinsics.areEqual(this.navigationAction, other.navigationAction)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.menuItemViewModels, other.menuItemViewModels)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topNavigationBarTheme, other.topNavigationBarTheme)) {
                return false;
            }
            return this.showNavigationButton == other.showNavigationButton;
        }

        @Override
        public final int hashCode() {
            NavigationAction navigationAction = this.navigationAction;
            // Standard 31-multiplier hash with null action or theme counting as 0; a null action
            // and an empty list, whose hash is 1, give (1 + 0) * 31 = 31 before the theme is
            // added.
            int n = (navigationAction == null ? 0 : navigationAction.hashCode()) * 31;
            n = (this.menuItemViewModels.hashCode() + n) * 31;
            TopNavigationBarTheme topNavigationBarTheme = this.topNavigationBarTheme;
            int n2 = (n + (topNavigationBarTheme != null ? topNavigationBarTheme.hashCode() : 0)) * 31;
            return Boolean.hashCode(this.showNavigationButton) + n2;
        }

        @Override
        public final String toString() {
            NavigationAction navigationAction = this.navigationAction;
            List<MenuItemViewModel> list = this.menuItemViewModels;
            TopNavigationBarTheme topNavigationBarTheme = this.topNavigationBarTheme;
            boolean bl = this.showNavigationButton;
            // Output reads like ToolbarConfiguration(navigationAction=...,
            // menuItemViewModels=[...], topNavigationBarTheme=..., showNavigationButton=true).
            StringBuilder stringBuilder = new StringBuilder("ToolbarConfiguration(navigationAction=");
            stringBuilder.append((Object)navigationAction);
            stringBuilder.append(", menuItemViewModels=");
            stringBuilder.append(list);
            stringBuilder.append(", topNavigationBarTheme=");
            stringBuilder.append((Object)topNavigationBarTheme);
            stringBuilder.append(", showNavigationButton=");
            stringBuilder.append(bl);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
