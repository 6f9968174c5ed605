/*
 * Connects a view binding to its view model by starting collectors in the given coroutine scope,
 * choosing the screen by kind: 0 wires the bottom navigation bar, and any other value wires the
 * connectivity message. For navigation, menu items, selection and reselection events, visibility,
 * theme state and selected item are each collected into their own handler. The theme state
 * combined with the sites data drives badge updates. Both kinds resolve dependencies from the same
 * global Koin instance.
 */
package app.bottomnav;

import android.widget.LinearLayout;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import app.content.BindConnectivityLambda;
import app.content.BusyVisibilityLambda;
import app.content.ConnectivityMarginBinder;
import app.content.ConnectivityMessageViewModel;
import app.databinding.BottomNavigationBinding;
import app.insets.ViewEvents;
import app.databinding.ConnectivityMessageBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBinderAdapter implements ViewModelBinder {
    /**
     * Selects the branch in bind and must match the binding and view model types passed in,
     * otherwise the casts in bind throw ClassCastException.
     */
    public final int kind;

    public ViewBinderAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        switch (this.kind) {
            case 0:
                {
                    BottomNavigationBinding bottomNavigationBinding = (BottomNavigationBinding) binding;
                    BottomNavigationViewModel bottomNavigationViewModel = (BottomNavigationViewModel) viewModel;
                    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                    Intrinsics.checkNotNullParameter(bottomNavigationBinding, "binding");
                    Intrinsics.checkNotNullParameter(bottomNavigationViewModel, "viewModel");
                    ViewBindingHelper.collectIn(bottomNavigationViewModel.menuItemsState, coroutineScope, new MenuRenderer(this, bottomNavigationBinding, null));
                    BottomNavigationView navigationView = bottomNavigationBinding.bottomNavigationView;
                    // Item selections from the view are turned into a flow via callbackFlow and
                    // passed to a handler built around the view model.
                    ViewBindingHelper.collectIn(FlowKt.callbackFlow((Function2) new ItemSelectedFlow(navigationView, null)), coroutineScope, new MenuSelectionHandler(bottomNavigationViewModel, null));
                    // Reselecting the already selected item is a separate stream with its own
                    // handler.
                    ViewBindingHelper.collectIn(FlowKt.callbackFlow((Function2) new ItemReselectedFlow(navigationView, null)), coroutineScope, new MenuTapHandler(bottomNavigationViewModel, null));
                    ViewBindingHelper.collectIn(bottomNavigationViewModel.menuVisible, coroutineScope, new VisibilityUpdater(bottomNavigationBinding, null));
                    androidx.lifecycle.LiveData stateFlow = bottomNavigationViewModel.stateFlow;
                    ViewBindingHelper.collectIn(stateFlow, coroutineScope, new ColorStateUpdater(this, bottomNavigationBinding, null));
                    ViewBindingHelper.collectIn(bottomNavigationViewModel.selectedItemId, coroutineScope, new SelectedItemUpdater(bottomNavigationBinding, null));
                    // stateFlow is also bound directly above; here it is converted to a Flow so it
                    // can be combined with the sites data.
                    Flow stateFlowAsFlow = FlowLiveDataConversions.asFlow(stateFlow);
                    Flow sitesAsFlow = FlowLiveDataConversions.asFlow(bottomNavigationViewModel.sitesLiveData);
                    PairCombiner pairCombiner = new PairCombiner(3, null);
                    // combine emits only after both sources have produced a value, then on every
                    // change of either; MenuBindingCoroutine reads each result as a Pair of theme
                    // first and selection list second.
                    ViewBindingHelper.collectIn(FlowKt.combine(stateFlowAsFlow, sitesAsFlow, pairCombiner), coroutineScope, new MenuBindingCoroutine(bottomNavigationBinding, null));
                    return;
                }
            default:
                {
                    ConnectivityMessageBinding connectivityBinding = (ConnectivityMessageBinding) binding;
                    ConnectivityMessageViewModel connectivityViewModel = (ConnectivityMessageViewModel) viewModel;
                    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                    Intrinsics.checkNotNullParameter(connectivityBinding, "binding");
                    Intrinsics.checkNotNullParameter(connectivityViewModel, "viewModel");
                    LinearLayout root = connectivityBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // Insets events from the root view are collected into
                    // ConnectivityMarginBinder.
                    ViewBindingHelper.collectIn(ViewEvents.insets(root), coroutineScope, new ConnectivityMarginBinder(connectivityBinding, null));
                    // The root view's lifecycle events are passed, together with the view model,
                    // to BindConnectivityLambda.
                    ViewBindingHelper.collectIn(ViewBindingHelper.lifecycleOf(root), coroutineScope, new BindConnectivityLambda(connectivityViewModel, null));
                    // The message text is set once at bind time; later changes to offlineMessage
                    // are not picked up here.
                    connectivityBinding.messageText.setText(connectivityViewModel.offlineMessage);
                    ViewBindingHelper.collectIn(connectivityViewModel.busy, coroutineScope, new BusyVisibilityLambda(connectivityBinding, null));
                    return;
                }
        }
    }

    @Override
    public final Koin getKoin() {
        // Both branches return the same global Koin instance, so kind does not affect dependency
        // lookup.
        switch (kind) {
            case 0:
                return GlobalContext.INSTANCE.get();
            default:
                return GlobalContext.INSTANCE.get();
        }
    }
}
