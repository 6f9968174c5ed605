/*
 * Coroutine block run for each boolean visibility value: it shows or hides the bottom navigation
 * view. invoke creates a fresh instance through create and runs invokeSuspend at once, with no
 * suspension point. create unboxes the flag, so a null value throws there before the view is
 * touched.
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

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$4", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class VisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final BottomNavigationBinding binding;

    public VisibilityUpdater(BottomNavigationBinding bottomNavigationBinding, Continuation<? super VisibilityUpdater> continuation2) {
        super(2, (Continuation) continuation2);
        this.binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        VisibilityUpdater bottomNavigationViewModelBinder = new VisibilityUpdater(this.binding, (Continuation)continuation2);
        bottomNavigationViewModelBinder.visible = ((Boolean)object).booleanValue();
        return (Continuation<Unit>)(Continuation)bottomNavigationViewModelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VisibilityUpdater)(Object)this.create((Boolean)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        boolean bl = this.visible;
        BottomNavigationView bottomNavigationView = this.binding.getRoot();
        // Only two values ever reach setVisibility: 0 when the flag is true and 8 when it is
        // false.
        int n = bl ? 0 : 8;
        bottomNavigationView.setVisibility(n);
        return Unit.INSTANCE;
    }
}
