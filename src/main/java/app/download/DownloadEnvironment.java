/*
 * Bundles the application-level Context and a ResourceProvider for download code, and rejects null
 * arguments through Kotlin's parameter checks. The application context is stored in place of the
 * given one, so an Activity passed in is not retained.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import resources.ResourceProvider;

public final class DownloadEnvironment {
    public final Context applicationContext;
    public final ResourceProvider resourceProvider;

    public DownloadEnvironment(Context context, ResourceProvider rp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rp, "resourceProvider");
        this.resourceProvider = rp;
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        this.applicationContext = applicationContext2;
    }
}
