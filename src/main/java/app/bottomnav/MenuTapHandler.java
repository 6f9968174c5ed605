/*
 * Coroutine block run for each tapped menu item. It looks up a MenuItemModel in the view model's
 * current list and, if that model is enabled, calls its onTap with the model. invoke creates a
 * fresh instance through create, stores the MenuItem and runs invokeSuspend at once.
 */
package app.bottomnav;

import android.view.MenuItem;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.menu.MenuItemModel;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$3", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuTapHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object menuItem;
    public final BottomNavigationViewModel viewModel;

    public MenuTapHandler(BottomNavigationViewModel bottomNavigationViewModel, Continuation<? super MenuTapHandler> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = bottomNavigationViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        MenuTapHandler bottomNavigationViewModelBinder = new MenuTapHandler(this.viewModel, (Continuation)continuation2);
        bottomNavigationViewModelBinder.menuItem = object;
        return (Continuation<Unit>)(Continuation)bottomNavigationViewModelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MenuTapHandler)(Object)this.create((MenuItem)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MenuItem menuItem = (MenuItem)this.menuItem;
        List<MenuItemModel> currentItems = this.viewModel.menuItemsState.getValue();
        // A list that has not been set yet counts as empty, so the tap is ignored.
        if (currentItems == null) {
            currentItems = (List)CollectionsKt.emptyList();
        }
        // The item id is used as a position in the list, and getOrNull gives null for any id
        // outside 0 to size-1, so such taps do nothing. Example: id 2 with three models picks the
        // third.
        MenuItemModel item = (MenuItemModel) CollectionsKt.getOrNull(currentItems, menuItem.getItemId());
        if (item != null) {
            // Disabled models become null here, so their onTap never runs.
            int n = !item.enabled ? 0 : 1;
            item = n != 0 ? item : null;
            if (item != null) {
                item.onTap.invoke(item);
            }
        }
        return Unit.INSTANCE;
    }
}
