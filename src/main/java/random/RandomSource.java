/*
 * Holds two shared objects created once at class load: a serializable instance, and secureRandom,
 * which is chosen by the SDK level.
 */
package random;

import app.compat2.AndroidCompat;

import java.io.Serializable;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.AbstractPlatformRandom;
import kotlin.random.FallbackThreadLocalRandom;

public abstract class RandomSource {
    public static final AbstractPlatformRandom secureRandom;
    public static final SerializableRandom instance = new SerializableRandom();
    public static final class SerializableRandom extends RandomSource implements Serializable {}

    static {
        // Null check that also forces class initialization.
        PlatformImplementationsKt.IMPLEMENTATIONS.getClass();
        Integer version = AndroidCompat.SdkIntHolder.sdkInt;
        // A level below 34 picks FallbackThreadLocalRandom, while a null level or 34 and above
        // picks app.random.RandomProvider, so 33 gives the fallback and 34 the provider.
        secureRandom = version != null && version.intValue() < 34 ? new FallbackThreadLocalRandom() : new app.random.RandomProvider();
    }
}
