/*
 * Redirects a request to another tab when its target type names a module other than the current
 * stack root, and the resolver maps that target to a tab index. canHandle applies those checks.
 * handle resolves the index again, asks the navigator to switch to that tab with the request, and
 * always reports the request as consumed.
 */
package velriren;

import app.content.ContentRequest;

import requesthandler.ContentRequestHandler;

import stack.ContentStack;

import app.dependencies.SwitchTabAdapter;

import content.pipeline.LoadResult;

import handlers.LogCallKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StackedContentRequestHandler implements ContentRequestHandler {
    public final ContentStack contentStack;
    public final Function1<String, Integer> tabIndexResolver;
    public final SwitchTabAdapter navigator;

    public StackedContentRequestHandler(ContentStack contentStack, Function1<String, Integer> tabIndexResolver, SwitchTabAdapter navigator) {
        Intrinsics.checkNotNullParameter(contentStack, "contentStack");
        this.contentStack = contentStack;
        this.tabIndexResolver = tabIndexResolver;
        this.navigator = navigator;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        // A stack with no root id claims no request.
        String currentRootModuleId = this.contentStack.getRootId();
        if (currentRootModuleId == null) {
            return false;
        }
        String targetId = contentRequest.urlConfig.getTargetType();
        // For example, with root A and target B mapped to 2, the request passes. Target A, a
        // missing target, or a B that has no mapping is rejected.
        if (targetId == null || currentRootModuleId.equals(targetId) || this.tabIndexResolver.invoke(targetId) == null) {
            return false;
        }
        return true;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        String targetId = contentRequest.urlConfig.getTargetType();
        // Assumes canHandle passed first, which ensures the target type is not null.
        Intrinsics.checkNotNull(targetId);
        Integer maybeTabIndex = this.tabIndexResolver.invoke(targetId);
        // If the resolver now gives null, tab 0 is used instead of failing.
        int tabIndex = maybeTabIndex == null ? 0 : maybeTabIndex.intValue();
        // The request is passed along with the index, so the navigator receives it for the new
        // tab.
        this.navigator.invoke(tabIndex, contentRequest);
        return LoadResult.Consumed.INSTANCE;
    }
}
