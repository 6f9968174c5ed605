/*
 * Creates a Handler for a Looper whose messages are asynchronous and are not held by
 * synchronization barriers.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {

  public static Handler createAsyncHandler(final Looper looper) {
    return Handler.createAsync(looper);
  }
}
