/*
 * Mirrors ViewUpdater kind 0 for the secondary flag. When that flag changes, the view model's
 * current primary flag and the new value are combined and handed to liveData.
 */
package content.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.toolbar.NavigationAction;

public final class ToggleUpdater implements Function1 {
    public final MediatorLiveData liveData;
    public final NavigationMenuViewModel viewModel;

    public ToggleUpdater(MediatorLiveData liveData, NavigationMenuViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        NavigationMenuViewModel viewModel = this.viewModel;
        // Comparing with TRUE makes a null primary flag count as false.
        boolean primary = Intrinsics.areEqual(viewModel.primaryFlag.getValue(), Boolean.TRUE);
        // A null incoming value fails here rather than counting as false.
        Intrinsics.checkNotNull(value);
        NavigationAction state = NavigationMenuViewModel.combineLoadingStates(viewModel, primary, value);
        liveData.setValue(state);
        return Unit.INSTANCE;
    }
}
