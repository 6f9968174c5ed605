/*
 * Holds an owner, an object and an argument with a kind code. After the previous task completes,
 * kind 0 matches an object against a query constraint matcher in a database. Any other kind runs a
 * pinned command on the pinning queue for an eventually pin and a uuid.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class PinningContinuation implements Continuation {
    public final Object owner;
    public final ParseObject object;
    public final Object argument;
    public final int kind;

    public PinningContinuation(Object owner, ParseObject object, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.object = object;
        this.argument = argument;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                OfflineQueryLogic.ConstraintMatcher resultMatcher = (OfflineQueryLogic.ConstraintMatcher) this.owner;
                ParseSQLiteDatabase database = (ParseSQLiteDatabase) this.argument;
                return OfflineQueryLogicMatchStep.matchObject(resultMatcher, object, database, task);
            default:
                ParsePinningEventuallyQueue parsePinningEventuallyQueue = (ParsePinningEventuallyQueue) this.owner;
                // For this kind, the object slot carries an EventuallyPin, cast from the field
                // declared as ParseObject.
                EventuallyPin eventuallyPin = (EventuallyPin) this.object;
                String uuid = (String) this.argument;
                return ParsePinningEventuallyQueue.runPinnedCommand(parsePinningEventuallyQueue, eventuallyPin, uuid, task);
        }
    }
}
