/*
 * Logs accesses to private data reported by Android's app-ops noting callbacks. OpNotedListener
 * receives each noted operation and builds a message naming the callback, the operation, and
 * either a stack trace or the op's own message. It passes that message to recordAccess, which tags
 * every logger listener with 'DataAccessAuditing' and then writes the line at info level.
 * PrivacyAuditor holds the application context and a listener that AuditorInitializer builds
 * lazily on first access.
 */
package app.auth;

import android.app.AppOpsManager.OnOpNotedCallback;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.content.Context;

import app.net.AuditorInitializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import timber.log.Timber;

import java.io.PrintWriter;
import java.io.StringWriter;

import welbemex.kurogo.application.KurogoApplication;

public final class PrivacyAuditor {

    public final Context appContext;
    public final Lazy listener;

    /**
     * The stored Context is the application-wide one rather than the application object. The
     * listener is not created here but on the first read of the lazy value.
     */
    public PrivacyAuditor(KurogoApplication kurogoApplication) {
        final Context applicationContext = kurogoApplication.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        this.listener = LazyKt.lazy(new AuditorInitializer(this, 3));
    }

    /**
     * Static so the callbacks can call it without holding an auditor instance.
     */
    public static void recordAccess(final String text) {
        Logger.INSTANCE.getClass();
        // Tag the next log line on every planted tree before writing it.
        Timber.tag("DataAccessAuditing");
        Logger.INSTANCE.info(text);
    }

    public final class OpNotedListener extends OnOpNotedCallback {

        /**
         * Captures the current stack by printing a fresh Throwable into a string. Its top frames
         * are this method and the calling callback, followed by the frames that led to the note.
         */
        public static String getStackTrace() {
            String stringWriter;
            final Throwable th = new Throwable();
            final StringWriter stringWriter2 = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(stringWriter2);
            th.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter = stringWriter2.toString();
            Intrinsics.checkNotNullExpressionValue(stringWriter, "toString(...)");
            return stringWriter;
        }

        /**
         * For example, logNote("onNoted", "op", trace) yields a first line ending in 'noted in
         * onNoted callback function.', then 'Operation: op' and the trace, each on its own line.
         */
        public final void logNote(final String str, final String str2, final String str3) {
            final StringBuilder sb = new StringBuilder("Private data accessed - noted in ");
            sb.append(str);
            sb.append(" callback function.");
            sb.append("\nOperation: " + str2);
            sb.append("\nStack trace:\n" + str3);
            final String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            PrivacyAuditor.recordAccess(sb2);
        }

        @Override // android.app.AppOpsManager.OnOpNotedCallback
        public final void onAsyncNoted(final AsyncNotedAppOp asyncNotedAppOp) {
            Intrinsics.checkNotNullParameter(asyncNotedAppOp, "asyncOp");
            final String op = asyncNotedAppOp.getOp();
            Intrinsics.checkNotNullExpressionValue(op, "getOp(...)");
            final String message = asyncNotedAppOp.getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
            logNote("onAsyncNoted", op, message);
        }

        @Override // android.app.AppOpsManager.OnOpNotedCallback
        public final void onNoted(final SyncNotedAppOp syncNotedAppOp) {
            Intrinsics.checkNotNullParameter(syncNotedAppOp, "op");
            final String op = syncNotedAppOp.getOp();
            Intrinsics.checkNotNullExpressionValue(op, "getOp(...)");
            logNote("onNoted", op, getStackTrace());
        }

        @Override // android.app.AppOpsManager.OnOpNotedCallback
        public final void onSelfNoted(final SyncNotedAppOp syncNotedAppOp) {
            Intrinsics.checkNotNullParameter(syncNotedAppOp, "op");
            final String op = syncNotedAppOp.getOp();
            Intrinsics.checkNotNullExpressionValue(op, "getOp(...)");
            logNote("onSelfNoted", op, getStackTrace());
        }
    }
}
