/*
 * A deferred action, run through invoke, that opens something outside the app based on the stored
 * intent. When the intent names a package, it opens that package's store details page through a
 * market URI. Otherwise it shows a chooser for viewing fallbackUrl. It returns Unit in both cases.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class OpenExternalIntentTask implements Function0 {
    public final Context context;
    public final String fallbackUrl;
    public final Intent intent;

    public OpenExternalIntentTask(Intent intent, Context context, String str) {
        this.intent = intent;
        this.context = context;
        this.fallbackUrl = str;
    }

    @Override
    public final Object invoke() {
        Context context2 = this.context;

        Intent i = this.intent;
        String packageName = i.getPackage();
        if (packageName == null || packageName.isEmpty()) {
            Uri parse = Uri.parse(this.fallbackUrl);
            if (parse != null) {
                Uri uri = parse.normalizeScheme();
                String string = context2.getResources().getString(2131886190);
                Intent gi = new Intent("android.intent.action.VIEW", uri);
                // The chooser title comes from a string resource, and the log records only the
                // URI's path.
                Intent i3 = Intent.createChooser(gi, string);
                String message = "starting new activity: " + uri.getPath();
                Timber.d(message, new Object[0]);
                context2.startActivity(i3);
            }
        } else {
            Uri parse2 = Uri.parse("market://details?id=".concat(packageName));
            Uri data = parse2.normalizeScheme();
            String message = "Opening Play Store: " + data.toString();
            Timber.d(message, new Object[0]);

            Intent intent1 = new Intent("android.intent.action.VIEW", data);
            context2.startActivity(intent1);
        }
        return Unit.INSTANCE;
    }
}
