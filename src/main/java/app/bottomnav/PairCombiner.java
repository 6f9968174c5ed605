/*
 * Combine function that pairs the latest BottomTabBarTheme with the latest list in a kotlin Pair,
 * so one collector can react when either one changes. invoke copies both arguments into a new
 * instance and evaluates it at once; nothing suspends. No null check is made, so a null theme or a
 * null list goes into the pair unchanged.
 */
package app.bottomnav;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.theme.BottomTabBarTheme;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$7", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class PairCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public BottomTabBarTheme site;
    public List sites;

    public PairCombiner(int n, Continuation cont) {
        super(n, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BottomTabBarTheme theme = (BottomTabBarTheme)p1;
        List list = (List)p2;
        PairCombiner impl = new PairCombiner(3, (Continuation)p3);
        impl.site = theme;
        impl.sites = (List)list;
        return impl.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        BottomTabBarTheme theme = this.site;
        List list = (List)this.sites;
        return new Pair<BottomTabBarTheme, List>(theme, list);
    }
}
