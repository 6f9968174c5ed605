/*
 * Adapted reference to the Pair constructor, used as a suspending two-value transform that pairs a
 * Boolean with window Insets; the third argument is the continuation. It returns Pair(flag,
 * insets) directly without suspending.
 */
package content.viewmodel;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import androidx.core.graphics.Insets;

public final class PairFactory extends AdaptedFunctionReference implements Function3 {

    public static final PairFactory INSTANCE = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairFactory(int arity, Class cls, String name, String descriptor, int kind) {
        super(arity, cls, name, descriptor, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Boolean b = (Boolean) obj;
        // Unboxing makes a null flag throw NullPointerException here instead of being stored in
        // the pair.
        b.booleanValue();
        Insets second = (Insets) obj2;
        Continuation continuation = (Continuation) obj3;
        return new Pair<>(b, second);
    }
}
