/*
 * A Function0 whose kind chooses what invoke returns. Kind 0 gives the global SharedPreferences, 1
 * a new empty LinkedHashSet, 2 a new WebContentBinder, and any other value a new Timer.
 */
package app.cookie;

import content.viewmodel.WebContentBinder;
import app.auth.AppPreferences;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Timer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // CookieItemRepository uses kind 0 and invokes it on every persist, so the
                // preferences are looked up each time.
                SharedPreferences preferences = AppPreferences.getGlobalPreferences();
                Intrinsics.checkNotNullExpressionValue(preferences, "getGlobalPreferences(...)");
                return preferences;
            case 1:
                // The remaining kinds build a fresh object on every invoke.
                return new LinkedHashSet();
            case 2:
                return new WebContentBinder();
            default:
                return new Timer();
        }
    }
}
