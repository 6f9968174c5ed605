package app.dependencies;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** The first content of a store, selected by {@link #kind}: kind 0 (and the default) is an empty table of sites by id. */
public final class StoreInitializer implements Function0 {
    public final int kind;

    public StoreInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                return new LinkedHashMap<String, Object>();
        }
    }
}
