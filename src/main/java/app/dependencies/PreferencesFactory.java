/*
 * Supplier whose int picks what invoke() returns: the app SharedPreferences, nothing, the settings
 * from AppPreferences, or a new NavigationMenuBinder for any other value.
 */
package app.dependencies;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.auth.AppPreferences;
import content.viewmodel.NavigationMenuBinder;

public final class PreferencesFactory implements Function0 {
    public final int kind;

    public PreferencesFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SharedPreferences appPreferences = AppPreferences.getAppPreferences();
                // Only this branch checks for null; case 2 returns the settings unchecked.
                Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(...)");
                return appPreferences;
            case 1:
                // Does nothing and returns Unit.
                return Unit.INSTANCE;
            case 2:
                return AppPreferences.getSettings();
            default:
                return new NavigationMenuBinder();
        }
    }
}
