package content.viewmodel;

import androidx.core.graphics.Insets;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class StatePairConstructor extends AdaptedFunctionReference implements Function3 {
    public static final StatePairConstructor PAIR_FACTORY = new StatePairConstructor(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public StatePairConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object continuation) {
        return new Pair<>((Boolean) p1, (Insets) p2);
    }
}
