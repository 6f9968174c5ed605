/*
 * Either delivers a cancellation for a CancellationForwarder by calling its listener under its
 * lock, or, for any other kind, shows payload as a toast through the application instance.
 */
package tasks;

import android.widget.Toast;

import welbemex.kurogo.application.KurogoApplication;

public final class ToastOrCancelTask implements Runnable {
    public final int kind;
    public final Object payload;

    public ToastOrCancelTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                synchronized (((CancellationForwarder) this.payload).lock) {
                    ((CancellationForwarder) this.payload).listener.onCanceled();
                }
                return;
            default:
                // Toast needs a thread with a Looper, so this kind must run on one, such as the
                // main thread.
                Toast.makeText(KurogoApplication.instance, (String) this.payload, 0).show();
                return;
        }
    }
}
