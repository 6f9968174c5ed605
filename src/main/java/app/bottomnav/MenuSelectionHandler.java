/*
 * Coroutine block run for each selected menu item: it writes the item's id into the view model's
 * selectedItemId. invoke creates a fresh instance through create, stores the MenuItem and runs
 * invokeSuspend at once, with no suspension point. The MenuItem passed to invoke must be non-null,
 * because getItemId is called on it.
 */
package app.bottomnav;

import android.view.MenuItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$2", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuSelectionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object menuItem;
    public final BottomNavigationViewModel viewModel;

    public MenuSelectionHandler(BottomNavigationViewModel bottomNavigationViewModel, Continuation<? super MenuSelectionHandler> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = bottomNavigationViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        MenuSelectionHandler bottomNavigationViewModelBinder = new MenuSelectionHandler(this.viewModel, (Continuation)continuation2);
        bottomNavigationViewModelBinder.menuItem = object;
        return (Continuation<Unit>)(Continuation)bottomNavigationViewModelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MenuSelectionHandler)(Object)this.create((MenuItem)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MenuItem menuItem = (MenuItem)this.menuItem;
        // setValue throws off the main thread, so this block must run there. SelectedItemUpdater
        // then sees an id that already matches the view and does not select it again.
        this.viewModel.selectedItemId.setValue(Integer.valueOf(menuItem.getItemId()));
        return Unit.INSTANCE;
    }
}
