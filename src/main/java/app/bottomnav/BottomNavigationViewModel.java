package app.bottomnav;

import app.dependencies.BottomNavFlow;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j_2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.Flow;

import app.flow.P_2;
import app.flow.U_2;

import app.menu.MenuItemModel;

public final class BottomNavigationViewModel extends ViewModel {
    public final MutableLiveData<LiveData<List<Selection>>> sitesState = new MutableLiveData<>();
    public final V_2 sitesLiveData = Transformations.switchMap(sitesState, new BridgeFunction(0));
    public final MutableLiveData<Integer> selectedItemId = new MutableLiveData<>();
    public final MutableLiveData<List<MenuItemModel>> menuItemsState = new MutableLiveData<>((List) EmptyList.INSTANCE);
    public final j_2 stateFlow;
    public final j_2 menuVisible;

    public BottomNavigationViewModel(BottomNavFlow nav, U_2 isSoftKeyboardVisible){
        super();
        stateFlow = FlowLiveDataConversions.asLiveData(nav);
        Flow menuItems = FlowLiveDataConversions.asFlow(Transformations.map(menuItemsState, new SitesJsonFunction(0)));

        IsActiveContinuation isActive = new IsActiveContinuation(3, null);

        menuVisible = FlowLiveDataConversions.asLiveData(new P_2(menuItems, isSoftKeyboardVisible, isActive));
    }

}
