/*
 * Clears WebView session cookies once, when the app's task is swiped from the recents list or,
 * failing that, when the service is destroyed. The static running flag is set in onCreate and
 * reset in onDestroy, so other code can tell whether the service exists. cookiesCleared stops
 * onDestroy from clearing again after onTaskRemoved has already done so. Both clearing paths lock
 * on CookieStore2.instance around the cookie manager call.
 */
package welbemex.kurogo.cookies;

import app.cookie.CookieStore2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

import logging.Logger;

/**
 * A simple Service that listens to {@code onTaskRemoved()} and clears session cookies.
 */
public final class AppExitCookieCleanupService extends Service {
    static {
        StringsKt.take("AppExitCookieCleanupService", 23);
    }

    /**
     * True when this service is running, false otherwise.
     */
    public static boolean running;

    /**
     * Set by whichever of onTaskRemoved or onDestroy clears cookies first.
     */
    public boolean cookiesCleared;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!cookiesCleared) {
            Logger.instance.debug("onDestroy(), clearing session cookies");
            synchronized (CookieStore2.instance) {
                CookieStore2.getWebViewCookieManager().removeSessionCookie();
            }
            cookiesCleared = true;
        }
        running = false;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, so it stays
        // around to receive onTaskRemoved. On a recreated start the intent may be null, hence the
        // @Nullable.
        return START_STICKY;
    }

    /**
     * This method gets called when the user swipes away the app from the recently running
     * apps list.  When that happens, we clear the session cookies and stop the service.
     * @param rootIntent The Intent that indicates the original task root of the removed task.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.instance.debug("onTaskRemoved(), clearing session cookies");
        synchronized (CookieStore2.instance) {
            CookieStore2.getWebViewCookieManager().removeSessionCookie();
        }
        cookiesCleared = true;
        // stopSelf leads to onDestroy, which then skips clearing because cookiesCleared is already
        // true.
        stopSelf();
    }
}
