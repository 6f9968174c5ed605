/*
 * Value key pairing an activity class with a lifecycle event. Equality and hashing cover both
 * fields, so it can key hash-based maps and sets.
 */
package app.activity;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleKey {
    public final Class<Activity> activityClass;
    public final Lifecycle.Event lifecycleEvent;

    // region Constructor
    public ActivityLifecycleKey(Class<Activity> activityClass, Lifecycle.Event lifecycleEvent) {
        super();
        Intrinsics.checkNotNullParameter(lifecycleEvent, "lifecycleEvent");
        this.activityClass = activityClass;
        this.lifecycleEvent = lifecycleEvent;
    }
    // endregion Constructor

    @Override
    public String toString() {
        return "ActivityClassAndLifecycleEvent(activityClass=" + this.activityClass + ", lifecycleEvent=" + this.lifecycleEvent + ')';
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the class hash plus the event hash; for example, hashes 2 and 5
        // give 67.
        int hash = this.activityClass.hashCode() * 31;
        return this.lifecycleEvent.hashCode() + hash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityLifecycleKey)) {
            return false;
        }
        ActivityLifecycleKey key = (ActivityLifecycleKey) o;
        // The classes are compared through Intrinsics.areEqual rather than a direct equals call.
        if (!Intrinsics.areEqual(this.activityClass, key.activityClass)) {
            return false;
        }
        // Lifecycle.Event is an enum, so comparing by identity is enough.
        return this.lifecycleEvent == key.lifecycleEvent;
    }
}
