/*
 * Tells the user that a content request the handler chain could not open has failed. A request the
 * app dropped on purpose (a login already showing, a page whose web view is gone) says nothing;
 * every other failure shows the "no app for this link" message through showToast.
 */
package app.content;

import content.pipeline.LoadResult;
import content.pipeline.OpenFailureReason;

import kotlin.jvm.functions.Function1;

public final class ContentItemHandler {

    public static void handle(LoadResult.NotHandled result, Function1 showToast) {
        OpenFailureReason reason = result.reason;
        if (reason instanceof OpenFailureReason.LoginAlreadyShowing
                || reason instanceof OpenFailureReason.WebViewScopeCancelled) {
            return;
        }
        // string error_no_app_for_link
        showToast.invoke(Integer.valueOf(2131886413));
    }
}
