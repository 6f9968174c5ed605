/*
 * Builds, without registering, a notification channel with a fixed id and name at default
 * importance.
 */
package com.parse;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class PushNotificationChannels {
  public static NotificationChannel createPushChannel() {
    return new NotificationChannel("parse_push", "Push notifications", NotificationManager.IMPORTANCE_DEFAULT);
  }
}
