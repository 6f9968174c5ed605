/*
 * Abstract random source whose subclasses expose a java.util.Random through getRandom.
 */
package random;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();
}
