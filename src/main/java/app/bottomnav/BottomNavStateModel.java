/*
 * Holds bottom navigation state: the selected tab, shared with the navigation view model, and a
 * stream of tab-reset requests.
 */
package app.bottomnav;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavStateModel extends ViewModel {
    public final BottomNavigationViewModel bottomNavigationViewModel;
    public final MutableLiveData<Integer> selectedTab;
    public final MutableLiveData<ResetTab> resetTab;

    public BottomNavStateModel(BottomNavigationViewModel bottomNavigationViewModel) {
        super();
        Intrinsics.checkNotNullParameter(bottomNavigationViewModel, "bottomNavigationViewModel");
        this.bottomNavigationViewModel = bottomNavigationViewModel;
        // Aliases the view model's LiveData rather than copying it, so a value set through either
        // field is seen by observers of both.
        selectedTab = bottomNavigationViewModel.selectedItemId;
        // Starts with no value, so observers receive nothing until a reset is posted.
        resetTab = new MutableLiveData<>();
    }
}
