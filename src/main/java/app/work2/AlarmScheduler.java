/*
 * Schedules and cancels exact wake-up alarms that start a service intent for a work item. Each
 * work id maps to an integer system id stored in a SystemIdInfo. That id is used as the
 * PendingIntent request code, so the same id rebuilds a matching intent when the alarm is
 * cancelled. setAlarm reuses the id of an existing record after cancelling its old alarm.
 * Otherwise it takes a new id from IdGenerator and stores the record before scheduling.
 */
package app.work2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

public final class AlarmScheduler {

  public static final int NONE;

  static {
    // The static block also registers the Alarms tag when the class is first used.
    NONE = 0;
    Logger.tagWithPrefix(
        "Alarms"
    );
  }

  public static void cancelAlarm(
      final int alarmId,
      final Context context,
      final String workSpecId
  ) {
    final AlarmManager alarmManager = (AlarmManager)
        context.getSystemService(Context.ALARM_SERVICE);
    // FLAG_NO_CREATE returns an existing PendingIntent or null, so cancelling a work item that has
    // no alarm does nothing.
    final PendingIntent pendingIntent =
        PendingIntent.getService(
            context,
            alarmId,
            AlarmCommands.createIntent(context, workSpecId),
            PendingIntent.FLAG_NO_CREATE
                | PendingIntent.FLAG_IMMUTABLE
        );
    if (
        pendingIntent != null
            && alarmManager != null
    ) {
      Logger.get()
          .debug();
      alarmManager.cancel(pendingIntent);
    }
  }

  public static void setAlarm(
      final Context context,
      final WorkManagerImpl workManager,
      final String workSpecId,
      final long triggerAt
  ) {
    final WorkDatabase workDatabase = workManager.getWorkDatabase();
    final SystemIdInfoDao workSpecDao = workDatabase.systemIdInfoDao();

    final SystemIdInfo workSpec = workSpecDao.getRecord(
        workSpecId
    );
    if (workSpec != null) {
      final int alarmId = workSpec.systemId;

      // The earlier alarm under this id is cancelled before the new trigger time is set.
      cancelAlarm(
          alarmId,
          context,
          workSpecId
      );

      final AlarmManager alarmManager = (AlarmManager)
          context.getSystemService(Context.ALARM_SERVICE);
      // FLAG_UPDATE_CURRENT reuses the PendingIntent for this request code and replaces its extras
      // with those of the new intent.
      final PendingIntent pendingIntent =
          PendingIntent.getService(
              context,
              alarmId,
              AlarmCommands.createIntent(context, workSpecId),
              PendingIntent.FLAG_UPDATE_CURRENT
                  | PendingIntent.FLAG_IMMUTABLE
          );
      if (alarmManager != null) {
        // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
        // device; for example, the current time plus 60000 fires about a minute later.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            triggerAt,
            pendingIntent
        );
      }
    } else {
      final IdGenerator idGenerator =
          new IdGenerator(
              workDatabase
          );
      final int nextAlarmManagerId;
      // Allocation is locked on the IdGenerator class, so two threads in this process cannot
      // receive the same next_alarm_manager_id value.
      synchronized (IdGenerator.class) {
        nextAlarmManagerId =
            idGenerator.nextAlarmManagerId();
      }
      // The record is stored before scheduling, so a later cancelAlarm or setAlarm finds this id
      // and builds a matching PendingIntent.
      workSpecDao.insertSystemIdInfo(
          new SystemIdInfo(workSpecId, nextAlarmManagerId)
      );

      final AlarmManager alarmManager = (AlarmManager)
          context.getSystemService(Context.ALARM_SERVICE);
      final PendingIntent pendingIntent =
          PendingIntent.getService(
              context,
              nextAlarmManagerId,
              AlarmCommands.createIntent(context, workSpecId),
              PendingIntent.FLAG_UPDATE_CURRENT
                  | PendingIntent.FLAG_IMMUTABLE
          );
      if (alarmManager != null) {
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            triggerAt,
            pendingIntent
        );
      }
    }
  }
}
