/*
 * Immutable value pairing a content tab configuration with a flow of badge selections, compared,
 * hashed and printed field by field.
 */
package app.bottomnav;

import app.content.ApiCacheKeyPolicyAlt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class BottomTabConfig {
    public final ApiCacheKeyPolicyAlt contentTabConfiguration;
    public final Flow<Selection> badgeConfiguration;

    public BottomTabConfig(ApiCacheKeyPolicyAlt contentTabConfiguration, Flow<? extends Selection> badgeConfiguration) {
        this.contentTabConfiguration = contentTabConfiguration;
        // The unchecked cast drops the wildcard so the field can be typed Flow<Selection>;
        // anything the flow emits is still a Selection.
        this.badgeConfiguration = (Flow<Selection>) badgeConfiguration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomTabConfig)) {
            return false;
        }
        BottomTabConfig config = (BottomTabConfig) other;
        if (!Intrinsics.areEqual(contentTabConfiguration, config.contentTabConfiguration)) {
            return false;
        }
        // Flows are compared with their own equals; unless the flow class overrides it, that is
        // reference identity, so two configs match only when they hold the same flow instance.
        if (!Intrinsics.areEqual(badgeConfiguration, config.badgeConfiguration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as 31*a + b, consistent with equals; for example, hashes 2
        // and 7 give 69.
        int hash = contentTabConfiguration.hashCode() * 31;
        return badgeConfiguration.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "BottomTabConfiguration(contentTabConfiguration=" + contentTabConfiguration + ", badgeConfiguration=" + badgeConfiguration + ")";
    }
}
