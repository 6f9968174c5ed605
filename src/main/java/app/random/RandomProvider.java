package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

/** Random source backed by the current thread's {@link ThreadLocalRandom}. */
public final class RandomProvider extends c4.a_2 {
    @Override
    public final Random a() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }
}
