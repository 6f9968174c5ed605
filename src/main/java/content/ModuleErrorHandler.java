/*
 * Tells the user why a content request could not be opened: a request that no handler of the chain
 * took, for a reason the user can act on, is shown as a toast; the other reasons stay silent.
 */
package content;

import content.pipeline.LoadResult;
import content.pipeline.OpenFailureReason;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import welbemex.kurogo.R;

public final class ModuleErrorHandler {

    private ModuleErrorHandler() {
    }

    public static void handle(LoadResult.NotHandled failure, Function1 showToast) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        Intrinsics.checkNotNullParameter(showToast, "showToast");
        OpenFailureReason reason = failure.reason;
        if (reason instanceof OpenFailureReason.UnableToOpenNativeUrl) {
            showToast.invoke(R.string.error_no_app_for_link);
        } else if (reason instanceof OpenFailureReason.PluginNotFound
                || reason instanceof OpenFailureReason.MalformedNativeSchemeUrl
                || reason instanceof OpenFailureReason.UnableToGetActivity) {
            showToast.invoke(R.string.error_generic);
        }
    }
}
