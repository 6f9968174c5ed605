/*
 * A Runnable whose kind chooses the action. Kind 0 invokes a Function0, kind 1 runs a pending
 * task's runnable once and clears it, and any other kind refreshes a BinderRegistry. CookieStore2
 * posts kind 0 to a Handler.
 */
package app.cookie;

import registry.BinderRegistry;

import host.TaskHost;

import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                break;
            case 1:
                TaskHost.PendingTask pendingTask = (TaskHost.PendingTask) obj;
                Runnable runnable = pendingTask.runnable;
                if (runnable != null) {
                    runnable.run();
                    // Clearing after running makes a later run a no-op; if the runnable throws,
                    // the field stays set.
                    pendingTask.runnable = null;
                }
                break;
            default:
                ((BinderRegistry) obj).refresh();
                break;
        }
    }
}
