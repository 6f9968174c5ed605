/*
 * Coroutine block that rebuilds the bottom navigation menu each time a list of MenuItemModel
 * arrives. invoke makes a fresh instance through create, stores the list and runs invokeSuspend at
 * once. The menu is cleared first. Each model is then added in list order with its id, its
 * position as the order and its title, and it gets an icon built from its resource ids.
 */
package app.bottomnav;

import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding.BottomNavigationBinding;

import app.menu.MenuItemModel;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$1", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final BottomNavigationBinding binding;
    public final ViewBinderAdapter owner;

    public MenuRenderer(ViewBinderAdapter viewBinderAdapter, BottomNavigationBinding bottomNavigationBinding, Continuation<? super MenuRenderer> continuation2) {
        super(2, (Continuation) continuation2);
        this.owner = viewBinderAdapter;
        this.binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        MenuRenderer bottomNavigationViewModelBinder = new MenuRenderer(this.owner, this.binding, (Continuation)continuation2);
        bottomNavigationViewModelBinder.items = object;
        return (Continuation<Unit>)(Continuation)bottomNavigationViewModelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MenuRenderer)(Object)this.create((List<MenuItemModel>)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        List list = (List)this.items;
        BottomNavigationView bottomNavigationView = this.binding.getRoot();
        Menu menu = bottomNavigationView.getMenu();
        // Clearing first makes a new list replace the old menu completely; an empty list leaves no
        // items.
        menu.clear();
        Iterator n = list.iterator();
        int i = 0;
        while (n.hasNext()) {
            MenuItemModel menuItemModel = (MenuItemModel)n.next();

            // Throws once the running position has wrapped past Integer.MAX_VALUE items.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // The position i is the menu order, so items show in list order; the model's id
            // becomes the item id that the selection and tap handlers receive.
            MenuItem item = bottomNavigationView.getMenu().add(0, menuItemModel.id, i, menuItemModel.title);
            Resources res = bottomNavigationView.getResources();

            StateListDrawable draw = null;
            Number num = menuItemModel.iconRes;
            // A model without an icon resource gets no icon, even if it has a selected icon.
            if (num != null) {
                int icon = num.intValue();
                draw = new StateListDrawable();

                Number num2 = menuItemModel.selectedIconRes;
                if (num2 != null) {
                    int iconSel = num2.intValue();
                    // The selected-state entry must come before the empty state set, because
                    // StateListDrawable uses the first entry that matches and the empty set
                    // matches every state.
                    int[] arr = new int[]{16842913};
                    draw.addState(arr, res.getDrawable(iconSel));
                }

                int[] arr2 = new int[0];
                draw.addState(arr2, res.getDrawable(icon));
            }

            if (draw != null) {
                item.setIcon(draw);
            }

            i++;
        }

        return Unit.INSTANCE;
    }
}
