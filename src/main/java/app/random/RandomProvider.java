/*
 * Lets Kotlin's Random API draw from ThreadLocalRandom. getImpl looks up the current thread's
 * instance on every call, so a shared provider uses each calling thread's own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

/** Random source backed by the current thread's {@link ThreadLocalRandom}. */
public final class RandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }
}
