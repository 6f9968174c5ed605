/*
 * Supplies a new object on each call, its type chosen by kind: an empty LinkedHashSet for 0, a
 * location request config at medium priority for 1, a ContentViewBinder for 2 and a
 * KoinPluginComponent for any other value.
 */
package api.sequencer;

import app.location.LocationRequestConfig;
import app.plugin.KoinPluginComponent;
import content.viewmodel.ContentViewBinder;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashSet;

public final class MixedObjectSupplier implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new LocationRequestConfig(LocationRequestConfig.Priority.MEDIUM, 500.0f);
            case 2:
                return new ContentViewBinder();
            default:
                return new KoinPluginComponent();
        }
    }

    public MixedObjectSupplier(int kind) {
        this.kind = kind;
    }
}
