/*
 * Coroutine block run for each selected-id value: it moves the bottom navigation view's selection
 * to that id. invoke creates a fresh instance through create, stores the id and runs invokeSuspend
 * at once, with no suspension point.
 */
package app.bottomnav;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding.BottomNavigationBinding;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$6", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class SelectedItemUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object selectedId;
    public final BottomNavigationBinding binding;

    public SelectedItemUpdater(BottomNavigationBinding bottomNavigationBinding, Continuation<? super SelectedItemUpdater> continuation2) {
        super(2, (Continuation) continuation2);
        this.binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        SelectedItemUpdater bottomNavigationViewModelBinder = new SelectedItemUpdater(this.binding, (Continuation)continuation2);
        bottomNavigationViewModelBinder.selectedId = object;
        return (Continuation<Unit>)(Continuation)bottomNavigationViewModelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SelectedItemUpdater)(Object)this.create((Integer)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Integer id = (Integer)this.selectedId;
        BottomNavigationView bottomNavigationView = this.binding.getRoot();
        // A null id leaves the current selection as it is.
        if (id != null) {
            int selectedId = bottomNavigationView.getSelectedItemId();
            // Selecting only on a change keeps an id that MenuSelectionHandler has just written
            // back from being selected again. Example: with the view on 3, an incoming 3 does
            // nothing, while 5 moves the view to 5.
            if (id.intValue() != selectedId) {
                bottomNavigationView.setSelectedItemId(id);
            }
        }
        return Unit.INSTANCE;
    }
}
