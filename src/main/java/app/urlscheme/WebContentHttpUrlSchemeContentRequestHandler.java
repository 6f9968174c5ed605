/*
 * Handles external http and https URLs by deciding whether they join the content stack. It records
 * in the shared ContentRequestState whether the request counts as a link click, and clears the
 * pending flag on every call. It then looks at the modal on the ContentStack and returns Ignored
 * for certain embedded requests, otherwise AddToContentStack with the link-click flag.
 */
package app.urlscheme;

import app.content.ContentRequest;
import app.content.ContentRequestState;
import handlers.LogCallKt;
import logging.Logger;
import requesthandler.ContentRequestHandler;
import text.StringFormatter;
import content.pipeline.LoadResult;
import renvitro.RenviTro;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import stack.ContentStack;
import stack.StackChange;
import app.content.BaseContentRequest;

public final class WebContentHttpUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final ContentStack contentStack;
    public final ContentRequestState state;

    static {
        StringsKt.take("WebContentHttpUrlSchemeContentRequestHandler", 23);
    }

    public WebContentHttpUrlSchemeContentRequestHandler(ContentStack contentStack, ContentRequestState state) {
        Intrinsics.checkNotNullParameter(contentStack, "contentStack");
        this.contentStack = contentStack;
        this.state = state;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme = UrlSchemeUtils.matchesScheme(this, contentRequest, "http", "https");
        // Mirror of PluginHttpUrlSchemeContentRequestHandler's test, so internal http(s) URLs are
        // left to that handler.
        boolean canHandle = matchesScheme && !contentRequest.urlConfig.isInternal();
        Logger.INSTANCE.log(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        RenviTro requestUrl = contentRequest.urlConfig;
        Intrinsics.checkNotNullParameter(requestUrl, "renviTro");
        ContentRequestState state = this.state;
        // A link or form the page reported leaving for (the web view client clears it when the page finishes)
        // counts as a link click.
        boolean isLinkClick = state != null && state.pendingUrl != null;
        StackChange modalViewData = this.contentStack.getStackState().getValue();
        // With no modal shown the request is always added to the stack.
        if (modalViewData != null && modalViewData.getRequest() != null) {
            RenviTro renviTro = modalViewData.getRequest().urlConfig;
            // Ignored only when both the modal's URL and the request's parent are embedded without
            // _renvitro_externalbrowser=1 and the request did not come from the menu. For example, a
            // MENU request in that state is still added.
            if (renviTro.isEmbedded() && !Intrinsics.areEqual(renviTro.getParam("_renvitro_externalbrowser"), "1")) {
                BaseContentRequest previous = contentRequest.previousRequest;
                RenviTro parent = previous != null ? previous.content : null;
                if (parent != null && parent.isEmbedded() && !Intrinsics.areEqual(parent.getParam("_renvitro_externalbrowser"), "1") && contentRequest.origin != ContentRequest.Origin.APP) {
                    return LoadResult.Ignored.INSTANCE;
                }
            }
        }
        return new LoadResult.AddToContentStack(contentRequest, isLinkClick);
    }
}
