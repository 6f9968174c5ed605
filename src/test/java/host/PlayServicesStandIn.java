/*
 * Stand-in for the device's Google Play services messaging service, which Robolectric doesn't have: it installs the
 * package com.google.android.gms and answers the cloud-messaging client (Firebase messaging's token requests) through
 * the messenger it binds to. Each registration gets the push token of its sender, made at random the first time and
 * kept while the process lives. The start and the tests call install() before the app asks for a token.
 */
package host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class PlayServicesStandIn {
    public static final String PACKAGE = "com.google.android.gms";
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private PlayServicesStandIn() {
    }

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo services = new PackageInfo();
        services.packageName = PACKAGE;
        services.versionCode = 230000000;
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = PACKAGE;
        Shadows.shadowOf(app.getPackageManager()).installPackage(services);

        HandlerThread thread = new HandlerThread("play-services");
        thread.start();
        Messenger messenger = new Messenger(new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message request) {
                Bundle asked = request.getData().getBundle("data");
                Bundle answer = new Bundle();
                if (asked != null && "1".equals(asked.getString("delete"))) {
                    tokens.remove(String.valueOf(asked.getString("sender")));
                    answer.putString("unregistered", String.valueOf(asked.getString("sender")));
                } else {
                    String sender = asked != null ? String.valueOf(asked.getString("sender")) : "";
                    answer.putString("registration_id", tokens.computeIfAbsent(sender, s -> UUID.randomUUID().toString()));
                }
                Message reply = Message.obtain();
                reply.arg1 = request.arg1;
                Bundle data = new Bundle();
                data.putBundle("data", answer);
                reply.setData(data);
                try {
                    request.replyTo.send(reply);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(PACKAGE),
                new ComponentName(PACKAGE, PACKAGE + ".messaging"), messenger.getBinder());
    }
}
