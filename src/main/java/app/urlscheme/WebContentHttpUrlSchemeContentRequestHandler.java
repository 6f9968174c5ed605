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
import app.util.StringFormatter;
import content.pipeline.LoadResult;
import renvitro.RenviTro;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import stack.ContentStack;
import stack.ModalViewData;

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
        boolean canHandle = matchesScheme && !contentRequest.renviTro.isInternal();
        Logger.INSTANCE.log(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        RenviTro requestUrl = contentRequest.renviTro;
        Intrinsics.checkNotNullParameter(requestUrl, "renviTro");
        ContentRequestState state = this.state;
        // A pending link click, or a request for the current URL, counts as a link click.
        state.isLinkClick = state.linkClickPending || Intrinsics.areEqual(requestUrl.getDescription(), state.currentUrl);
        // Cleared on every call, so a pending click applies only to the next request handled here.
        state.linkClickPending = false;
        ModalViewData modalViewData = (ModalViewData) this.contentStack.stackState.getValue();
        // With no modal shown the request is always added to the stack.
        if (modalViewData != null) {
            RenviTro renviTro = modalViewData.content.getRenviTro();
            // Ignored only when both the modal's URL and the request's parent are embedded without
            // _renvitro_externalbrowser=1 and the request did not come from the menu. For example, a
            // MENU request in that state is still added.
            if (renviTro.isEmbedded() && !Intrinsics.areEqual(renviTro.getParam("_renvitro_externalbrowser"), "1")) {
                RenviTro parent = contentRequest.getParent();
                if (parent.isEmbedded() && !Intrinsics.areEqual(parent.getParam("_renvitro_externalbrowser"), "1") && contentRequest.source != ContentRequest.Source.MENU) {
                    return LoadResult.Ignored.INSTANCE;
                }
            }
        }
        return new LoadResult.AddToContentStack(contentRequest, state.isLinkClick);
    }
}
