/*
 * Coroutine block run for each list of menu item view models: it shows the loading indicator while
 * the list is empty and hands the list to the menu's adapter. As with the background binder,
 * invoke builds a fresh instance that carries the list through create, then runs it at once
 * because there is nothing to suspend on.
 */
package content.viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModel;
import app.content.list.MultiTypeAdapter;
import databinding.NavigationMenuBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.NavigationMenuViewModelBinder$bind$2", f = "NavigationMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuListBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final NavigationMenuBinding binding;
    public final MultiTypeAdapter adapter;

    public NavigationMenuListBinder(NavigationMenuBinding menuBinding,
                                    MultiTypeAdapter menuAdapter,
                                    Continuation<? super NavigationMenuListBinder> continuation) {
        super(2, (Continuation) continuation);

        binding = menuBinding;
        adapter = menuAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The list must not be null, since invokeSuspend calls isEmpty on it.
        return ((NavigationMenuListBinder) (Object) create((List<? extends ViewModel>) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NavigationMenuListBinder binder = new NavigationMenuListBinder(binding, adapter, (Continuation) continuation);
        binder.value = obj;
        return (Continuation<Unit>) (Continuation) binder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<? extends ViewModel> menuItems = (List<? extends ViewModel>) value;

        View loadingIndicator = binding.navigationMenuLoadingIndicator;
        // setVisibility takes 0 (View.VISIBLE) or 8 (View.GONE), so an empty list shows the
        // indicator and a non-empty one hides it. buildNavigationItems returns an empty list
        // whenever the theme is null, which keeps the indicator shown in that case.
        loadingIndicator.setVisibility(menuItems.isEmpty() ? 0 : 8);

        // The raw cast only drops the element type so the adapter accepts the list.
        adapter.submitList((List) menuItems);
        return Unit.INSTANCE;
    }
}
