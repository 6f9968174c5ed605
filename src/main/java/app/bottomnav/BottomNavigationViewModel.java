/*
 * Keeps the state the bottom navigation binding reads: a switchable LiveData of site selections,
 * the selected item id, the current tab items, the navigation flow as LiveData, and whether the
 * bar should show. menuVisible is built by mapping the item list to "more than one item", turning
 * that LiveData into a Flow, and combining it with the soft-keyboard flow. setAllItemsVisibility
 * empties the item list and later restores it, which in turn flips menuVisible.
 */
package app.bottomnav;

import app.dependencies.BottomNavFlow;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.menu.MenuItemModel;

public final class BottomNavigationViewModel extends ViewModel {
    public final MutableLiveData<LiveData<List<Selection>>> sitesState = new MutableLiveData<>();
    /**
     * switchMap with an identity function re-emits whichever LiveData was last put into sitesState
     * and stops following the one before it.
     */
    public final LiveData sitesLiveData = Transformations.switchMap(sitesState, new BridgeFunction(0));
    public final MutableLiveData<Integer> selectedItemId = new MutableLiveData<>();
    public final MutableLiveData<List<MenuItemModel>> menuItemsState = new MutableLiveData<>((List) CollectionsKt.emptyList());
    public final LiveData stateFlow;
    public final LiveData menuVisible;

    public BottomNavigationViewModel(BottomNavFlow nav, MutableStateFlow isSoftKeyboardVisible){
        super();
        stateFlow = FlowLiveDataConversions.asLiveData(nav);
        // SitesJsonFunction(0) yields true only for lists with more than one item, so a single tab
        // or an empty list hides the bar.
        Flow menuItems = FlowLiveDataConversions.asFlow(Transformations.map(menuItemsState, new SitesJsonFunction(0)));

        IsActiveContinuation isActive = new IsActiveContinuation(3, null);

        // IsActiveContinuation joins the two flags: true only when there are several items and the
        // keyboard flag is false.
        menuVisible = FlowLiveDataConversions.asLiveData(FlowKt.combine(menuItems, isSoftKeyboardVisible, isActive));
    }

    /** The tab items kept aside while the whole tab bar is hidden (while the login screen shows). */
    private List<MenuItemModel> hiddenMenuItems;

    /** Hides every tab (the bar hides with no more than one item) or brings the kept tabs back. */
    public final void setAllItemsVisibility(boolean visible) {
        List<MenuItemModel> items;
        if (!visible) {
            // A second hide call returns here, so the saved list is not replaced by the empty
            // list.
            if (hiddenMenuItems != null) {
                return;
            }
            hiddenMenuItems = menuItemsState.getValue();
            items = CollectionsKt.emptyList();
        } else {
            if (hiddenMenuItems == null) {
                return;
            }
            items = hiddenMenuItems;
            hiddenMenuItems = null;
        }
        // setValue works only on the main thread, and postValue hands the change to it from other
        // threads, so there the new list arrives later.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            menuItemsState.setValue(items);
        } else {
            menuItemsState.postValue(items);
        }
    }
}
