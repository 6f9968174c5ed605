/*
 * Builds the bottom navigation from a list of tab configurations in two passes. The first pass
 * turns each configuration into a menu item model numbered from zero. Each item has a label, a
 * root URL name, icons looked up by icon id, and a click handler bound to the tab state's
 * onClickSelectedMenuItem. That list is published to the view model's menuItemsState. The second
 * pass gathers each tab's badge flow in the same order, combines them into one flow and publishes
 * it as LiveData on sitesState.
 */
package app.content;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import app.bottomnav.BottomNavStateModel;
import app.bottomnav.BottomNavigationViewModel;
import app.bottomnav.BottomTabConfig;
import app.bottomnav.IconConfig;
import app.bottomnav.TabIconRegistry;
import app.bottomnav.TabSelectionHandler;
import app.menu.MenuItemModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

@DebugMetadata(c = "welbemex.kurogo.content.Modo4ContentInitializer$configureBottomNavigation$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class BottomNavigationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList menuItems;
    public final ContentActionHandler initializer;

    public BottomNavigationLambda(ContentActionHandler contentActionHandler, ArrayList menuItems, Continuation continuation) {
        super(2, continuation);
        this.initializer = contentActionHandler;
        this.menuItems = menuItems;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new BottomNavigationLambda(this.initializer, this.menuItems, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BottomNavigationLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BottomNavigationViewModel viewModel = this.initializer.bottomNavigationViewModel;
        BottomNavStateModel state = this.initializer.contentTabBottomNavigationViewModel;
        ArrayList items;
        // The list is presized to the item count, so it never grows while filling.
        ArrayList<MenuItemModel> itemViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items = this.menuItems, 10));
        int size = items.size();
        int position = 0;
        int index = 0;
        while (position < size) {
            Object item = items.get(position);
            position++;
            int nextIndex = index + 1;
            Integer selectedIcon = null;
            // Guards against the index wrapping past Integer.MAX_VALUE; it throws instead of
            // yielding a negative position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ApiCacheKeyPolicyAlt menuItem = ((BottomTabConfig) item).contentTabConfiguration;
            String iconName = menuItem.iconId;
            // A tab whose icon id has no registry entry gets null for both its default and its
            // active icon.
            IconConfig iconConfig = (IconConfig) ((Map) TabIconRegistry.tabIcons).get(iconName);
            // For example, the third configuration gets index 2. Its active icon is also stored in
            // selectedIcon, which starts null for every item.
            itemViewModels.add(new MenuItemModel(index, menuItem.label, menuItem.rootUrl.getName(), iconConfig != null ? Integer.valueOf(iconConfig.defaultIcon) : null,
                    selectedIcon = iconConfig != null ? Integer.valueOf(iconConfig.activeIcon) : selectedIcon,
                    new TabSelectionHandler(1, state, BottomNavStateModel.class, "onClickSelectedMenuItem",
                    "onClickSelectedMenuItem(Lmodolabs/kurogo/viewmodel/MenuItemViewModel;)V", 0)));
            index = nextIndex;
        }
        viewModel.menuItemsState.setValue(itemViewModels);
        // Flows are gathered in list order, so the combined flow's inputs line up with the menu
        // item indexes built above.
        ArrayList flows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int flowCount = items.size();
        int flowPosition = 0;
        while (flowPosition < flowCount) {
            Object item = items.get(flowPosition);
            flowPosition++;
            flows.add(((BottomTabConfig) item).badgeConfiguration);
        }
        Flow[] flowArray = (Flow[]) ((Collection) CollectionsKt.toList(flows)).toArray(new Flow[0]);
        // Type 2 selects the behaviour of CombinedFlow. The LiveData conversion collects the
        // combined flow only while the LiveData is observed.
        LiveData itemStates = FlowLiveDataConversions.asLiveData(new CombinedFlow(flowArray, 2));
        viewModel.sitesState.setValue(itemStates);
        return Unit.INSTANCE;
    }
}
