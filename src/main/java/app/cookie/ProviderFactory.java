package app.cookie;

import content.viewmodel.PageBinder;
import app.auth.AppPreferences;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Timer;

import functions.Provider;

import checks.Intrinsics;

public final class ProviderFactory implements Provider {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                SharedPreferences preferences = AppPreferences.getGlobalPreferences();
                Intrinsics.checkNotNullExpressionValue(preferences, "getGlobalPreferences(...)");
                return preferences;
            case 1:
                return new LinkedHashSet();
            case 2:
                return new PageBinder();
            default:
                return new Timer();
        }
    }
}
