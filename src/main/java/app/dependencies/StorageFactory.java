/*
 * Supplier whose int picks what invoke() returns: the app SharedPreferences for 0, a new empty
 * LinkedHashSet for 1, and a new WebViewBinder for any other value.
 */
package app.dependencies;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.auth.AppPreferences;
import content.viewmodel.WebViewBinder;

public final class StorageFactory implements Function0 {
    public final int kind;

    public StorageFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SharedPreferences appPreferences = AppPreferences.getAppPreferences();
                Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(...)");
                return appPreferences;
            case 1:
                // A fresh set on each call, keeping insertion order.
                return new LinkedHashSet();
            default:
                return new WebViewBinder();
        }
    }
}
