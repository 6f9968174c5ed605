package site;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** The known sites, set up by [initializer] on first use. */
public final class SiteStore {
    public final Lazy sites;

    public SiteStore(Function0 initializer) {
        this.sites = LazyKt.lazy(initializer);
    }
}
