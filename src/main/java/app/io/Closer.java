/*
 * A Closeable whose close() does nothing, shared through a single instance created when the class
 * loads.
 */
package app.io;

import java.io.Closeable;

public final class Closer implements Closeable {
  public static final Closer INSTANCE;

  // region Constants
  static {
    INSTANCE = new Closer();
  }
  // endregion Constants

  // region Implementations
  @Override
  public final void close() {
  }
  // endregion Implementations
}
