/*
 * Supplies a fresh instance on each invoke: kind 0 an activity lifecycle monitor, 1 an empty
 * insertion-ordered LinkedHashSet, 2 a toolbar view-model binder, and any other kind a user-menu
 * link binder; nothing is shared between calls.
 */
package app.dependencies;

import app.activity.ActivityLifecycleMonitor;
import app.toolbar.ToolbarViewModelBinder;
import app.usermenu.UserMenuLinkBinder;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class CollectionFactory implements Function0 {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ActivityLifecycleMonitor();
            case 1:
                return new LinkedHashSet<>();
            case 2:
                return new ToolbarViewModelBinder();
            default:
                return new UserMenuLinkBinder();
        }
    }
}
