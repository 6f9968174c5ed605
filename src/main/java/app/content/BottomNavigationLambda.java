package app.content;

import app.bottomnav.BottomNavStateModel;
import app.bottomnav.BottomNavigationViewModel;
import app.bottomnav.BottomTabConfig;
import app.bottomnav.IconConfig;
import app.bottomnav.TabIconRegistry;
import app.bottomnav.TabSelectionHandler;
import app.viewmodel.MenuItemViewModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.Modo4ContentInitializer$configureBottomNavigation$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class BottomNavigationLambda extends SuspendLambda implements Function2 {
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
        return ((BottomNavigationLambda) (Object) create((j4.F_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BottomNavigationViewModel viewModel = this.initializer.contentTabBottomNavigationViewModel;
        BottomNavStateModel state = viewModel.state;
        ArrayList items;
        ArrayList<MenuItemViewModel> itemViewModels = new ArrayList<>(N3.j_2.q(items = this.menuItems));
        int size = items.size();
        int position = 0;
        int index = 0;
        while (position < size) {
            Object item = items.get(position);
            position++;
            int nextIndex = index + 1;
            Integer selectedIcon = null;
            if (index < 0) {
                N3.i_2.p();
                throw null;
            }
            MenuItem menuItem = ((BottomTabConfig) item).menuItem;
            String iconName = menuItem.iconName;
            IconConfig iconConfig = (IconConfig) ((Map) TabIconRegistry.icons).get(iconName);
            itemViewModels.add(new MenuItemViewModel(index, menuItem.title, menuItem.url, iconConfig != null ? Integer.valueOf(iconConfig.icon) : null,
                    selectedIcon = iconConfig != null ? Integer.valueOf(iconConfig.selectedIcon) : selectedIcon,
                    new TabSelectionHandler(1, viewModel, BottomNavigationViewModel.class, "onClickSelectedMenuItem",
                    "onClickSelectedMenuItem(Lmodolabs/kurogo/viewmodel/MenuItemViewModel;)V", 0)));
            index = nextIndex;
        }
        state.items.k(itemViewModels);
        ArrayList flows = new ArrayList<>(N3.j_2.q(items));
        int flowCount = items.size();
        int flowPosition = 0;
        while (flowPosition < flowCount) {
            Object item = items.get(flowPosition);
            flowPosition++;
            flows.add(((BottomTabConfig) item).flow);
        }
        m4.f_2[] flowArray = (m4.f_2[]) ((Collection) N3.n_2.H(flows)).toArray(new m4.f_2[0]);
        androidx.lifecycle.j_2 itemStates = androidx.lifecycle.u_2.b(new CombinedFlow(flowArray, 2));
        state.itemStates.k(itemStates);
        return Unit.INSTANCE;
    }
}
