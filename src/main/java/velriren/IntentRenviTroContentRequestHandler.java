/*
 * Opens requests whose URL configuration reports isLocal. It parses the configuration's name as an
 * intent URI and starts an activity for it from the application context. Before launch the intent
 * is narrowed: it is made browsable, any explicit component or selector is cleared, and URI
 * permission grant flags are removed. When no activity matches, an OpenExternalIntentTask built
 * from the same intent runs its fallback, while any other failure is only logged. Every path
 * reports the request as consumed.
 */
package velriren;

import app.content.ContentRequest;

import requesthandler.ContentRequestHandler;

import text.StringFormatter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import content.pipeline.LoadResult;

import handlers.LogCallKt;

import app.navigation.OpenExternalIntentTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class IntentRenviTroContentRequestHandler implements ContentRequestHandler {
    public final Context appContext;

    static {
        StringsKt.take("IntentRenviTroContentRequestHandler", 23);
    }

    public IntentRenviTroContentRequestHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context is kept so the handler holds no activity. Because activities are
        // started from this context, NEW_TASK is added before launch.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean canHandle = contentRequest.urlConfig.isLocal();
        Timber.d(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        Context context = this.appContext;
        String name = contentRequest.urlConfig.getName();
        Timber.d(StringFormatter.concat("open Intent URL ", name), new Object[0]);
        try {
            Intent uriJava = Intent.parseUri(name, 1);
            // Only activities that declare the browsable category can receive this intent.
            uriJava.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector stops an intent URI from naming a specific
            // target, so resolution goes through normal intent-filter matching.
            uriJava.setComponent(null);
            uriJava.setSelector(null);
            // Removes the grant flags so the launched activity receives no read, write,
            // persistable or prefix URI permission through this intent.
            uriJava.setFlags(uriJava.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // Created before the launch so the fallback already has the intent, context and
            // original name if no activity is found.
            OpenExternalIntentTask launchedExternalIntent = new OpenExternalIntentTask(uriJava, context, name);
            try {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                uriJava.addFlags(335544320);
                context.startActivity(uriJava);
            } catch (ActivityNotFoundException e) {
                // Only the not-found case gets a fallback; other launch errors fall through to the
                // outer catch.
                launchedExternalIntent.invoke();
            }
        } catch (Exception e2) {
            // Parse failures such as a malformed URI, and any exception from the fallback, end
            // here and are only logged.
            Timber.d("Exception opening intent URL: " + e2, new Object[0]);
        }
        // Consumed is returned even when opening failed.
        return LoadResult.Consumed.INSTANCE;
    }
}
