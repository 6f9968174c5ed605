/*
 * Keeps a command's start id and a ConstraintTracker. The tracker is built from the context and
 * the dispatcher's task executor, with null as its third argument.
 */
package app.work2;

import constraints.ConstraintTracker;

import android.content.Context;

import androidx.work.Logger;

public final class ConstraintCommandHandler {

  public static final int LOG_TAG_INDEX;

  static {
    // The static block also registers the ConstraintsCmdHandler tag the first time the class is
    // used.
    LOG_TAG_INDEX = 0;
    Logger.tagWithPrefix(
        "ConstraintsCmdHandler"
    );
  }

  public final int startId;
  public final ConstraintTracker constraintController;

  public ConstraintCommandHandler(
      final Context context,
      final int startId,
      final AlarmDispatcher processor
  ) {
    this.startId = startId;
    this.constraintController = new ConstraintTracker(
        context,
        processor.taskExecutor,
        null
    );
  }
}
