/*
 * Combine function for two boolean flows: invoke copies both booleans into a new instance and
 * evaluates it at once. The view model passes whether the list has several items as the first flag
 * and the keyboard flag as the second. Example: (true, false) gives true, while (true, true) and
 * (false, false) give false.
 */
package app.bottomnav;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModel$isActive$2", f = "BottomNavigationViewModel.kt", l = {}, m = "invokeSuspend")
public final class IsActiveContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Unboxing throws NullPointerException if either flow emits null.
        boolean f = (Boolean)p1;
        boolean s = (Boolean)p2;
        IsActiveContinuation cont = new IsActiveContinuation(3, (Continuation)p3);
        cont.first = f;
        cont.second = s;
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        boolean f = this.first;
        boolean s = this.second;
        // Active when the menu condition holds and the soft keyboard is hidden
        return f && !s;
    }

    public IsActiveContinuation(int n, Continuation cont) {
        super(n, cont);
    }
}
