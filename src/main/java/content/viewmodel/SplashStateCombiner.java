/*
 * Transform for ScreenViewModel's splash combine: given the screen type and the selection, it
 * returns the selection when set and the screen type otherwise. Each invoke creates a fresh
 * instance holding the two values and runs it at once, since nothing in it suspends.
 */
package content.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "welbemex.kurogo.content.viewmodel.ScreenViewModel$splash$1",
        f = "ScreenViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SplashStateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only on the per-call instance built in invoke; the instance passed to combine keeps both
    // null.
    public ScreenTypeViewModel defaultScreen;
    public ScreenTypeViewModel overrideScreen;

    public SplashStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScreenTypeViewModel first = (ScreenTypeViewModel) obj;
        ScreenTypeViewModel second = (ScreenTypeViewModel) obj2;
        Continuation continuation = (Continuation) obj3;
        SplashStateCombiner combiner = new SplashStateCombiner(3, continuation);
        combiner.defaultScreen = first;
        combiner.overrideScreen = second;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScreenTypeViewModel screenTypeViewModel = defaultScreen;
        ScreenTypeViewModel screenTypeViewModel2 = overrideScreen;
        // Example: (A, null) gives A, (A, B) gives B, and (null, null) gives null.
        return screenTypeViewModel2 == null ? screenTypeViewModel : screenTypeViewModel2;
    }
}
