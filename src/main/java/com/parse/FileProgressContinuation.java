/*
 * Carries up to four objects and a kind code into a task chain, then passes them with the finished
 * task to one of three handlers. Kind 0 updates an object's stored data, kind 1 queues a command
 * on the pinning queue, and other kinds save a file with progress reporting. The same four fields
 * hold different roles for each kind, so which field holds what depends on the constructor used.
 */
package com.parse;

import android.os.Parcelable;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import org.json.JSONObject;

public final class FileProgressContinuation implements Continuation {
    public final Parcelable source;
    public final Object value;
    public final Object detail;
    public final Object extra;
    public final int kind;

    /**
     * General constructor. Here detail is declared String, which matches the String casts of kinds
     * 0 and 2; kind 1 is built by the other constructor.
     */
    public FileProgressContinuation(Parcelable source, Object value, String detail, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Always builds kind 1. It puts the queue in value, the command in detail and the object in
     * source, which matches the casts in then.
     */
    public FileProgressContinuation(ParsePinningEventuallyQueue queue, ParseRESTCommand command, ParseObject object, TaskCompletionSource saveTcs) {
        this.kind = 1;
        this.value = queue;
        this.detail = command;
        this.source = object;
        this.extra = saveTcs;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                ParseObject object = (ParseObject) this.source;
                JSONObject result = (JSONObject) this.value;
                String savedChangesPrefix = (String) this.detail;
                ParseSQLiteDatabase db = (ParseSQLiteDatabase) this.extra;
                return OfflineStore.updateDataForObject(object, result, savedChangesPrefix, db, task);
            case 1:
                ParsePinningEventuallyQueue queue = (ParsePinningEventuallyQueue) this.value;
                ParseRESTCommand command = (ParseRESTCommand) this.detail;
                ParseObject object2 = (ParseObject) this.source;
                TaskCompletionSource saveTcs = (TaskCompletionSource) this.extra;
                // The handler's argument order differs from the field order: the object comes
                // first, then the queue, the command and the task, with the completion source
                // last.
                return ParsePinningEventuallyQueue.enqueueCommand(object2, queue, command, task, saveTcs);
            default:
                ParseFile parseFile = (ParseFile) this.source;
                Task toAwait = (Task) this.value;
                String path = (String) this.detail;
                ProgressCallback progressCallback = (ProgressCallback) this.extra;
                // The task to await and the path come from value and detail, but the handler
                // receives the progress callback before them.
                return ParseFile.saveWithProgress(parseFile, progressCallback, toAwait, task, path);
        }
    }
}
