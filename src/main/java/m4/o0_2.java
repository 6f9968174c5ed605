package m4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class o0_2 implements g_2<Object> {
    @Override
    public final Object a(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
