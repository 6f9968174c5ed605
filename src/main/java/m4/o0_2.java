/*
 * A flow collector whose emit throws NullPointerException for every value, so it accepts none.
 */
package m4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class o0_2 implements FlowCollector<Object> {
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
