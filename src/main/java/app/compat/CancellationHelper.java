/*
 * Coordinates a one-shot cancellation that notifies a listener and an optional CancellationSignal.
 * cancel marks the state under the lock, then calls the listener and the signal outside it. The
 * running flag and notifyAll make setCancelListener wait until that delivery ends before it swaps
 * listeners. A listener set after cancellation is called at once.
 */
package app.compat;

import android.os.CancellationSignal;

@Deprecated
public final class CancellationHelper {

  public interface OnCancelListener {
    void onCancel();
  }

  public boolean cancelled;
  public CancellationHelper.OnCancelListener listener;
  public CancellationSignal cancellationSignal;
  public boolean running;

  public CancellationHelper() {}

  public void cancel() {
    final CancellationSignal cancellationSignal;
    final CancellationHelper.OnCancelListener listener;
    synchronized (this) {
      // Later calls return here, so cancel delivers to the listener and the signal at most once.
      if (this.cancelled) {
        return;
      }
      this.cancelled = true;
      this.running = true;
      listener = this.listener;
      cancellationSignal = this.cancellationSignal;
    }
    try {
      if (listener != null) {
        listener.onCancel();
      }
      if (cancellationSignal != null) {
        cancellationSignal.cancel();
      }
    } finally {
      synchronized (this) {
        this.running = false;
        notifyAll();
      }
    }
  }

  public void setCancelListener(
    CancellationHelper.OnCancelListener listener
  ) {
    synchronized (this) {
      // Wait until a running cancel() has finished
      while (this.running) {
        try {
          wait();
        } catch (InterruptedException ignored) {}
      }
      if (this.listener == listener) {
        return;
      }
      this.listener = listener;
      if (!this.cancelled) {
        return;
      }
    }
    // Invoked outside the lock, as in cancel, so the listener can call back into this object
    // without blocking.
    listener.onCancel();
  }
}
