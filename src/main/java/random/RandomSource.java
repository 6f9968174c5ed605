package random;

import java.io.Serializable;

public abstract class RandomSource {
    public static final RandomProvider secureRandom;
    public static final SerializableRandom instance = new SerializableRandom();
    public static final class SerializableRandom extends RandomSource implements Serializable {}

    static {
        // Null check that also forces class initialization.
        U3.b_2.a.getClass();
        Integer version = W3.a_2.a_3.a;
        secureRandom = version != null && version.intValue() < 34 ? new c4.b_2() : new d4.a_2();
    }
}
