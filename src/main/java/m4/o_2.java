package m4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = 156, m = "catchImpl")
public final class o_2<T> extends ContinuationImpl {
    public a4.t_2 c;
    public Object d;
    public int e;

    o_2() {
        super(null);
        throw null;
    }

    public o_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        e |= Integer.MIN_VALUE;
        return O.f_2.g(null, null, this);
    }
}
