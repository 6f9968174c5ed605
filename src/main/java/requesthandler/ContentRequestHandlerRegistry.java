/*
 * The handler chain of one content stack. The handlers are asked in their list order, and the first
 * one that claims a request handles it. The chain claims a request when any of its handlers does.
 */
package requesthandler;

import app.content.ContentRequest;

import content.pipeline.LoadResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRequestHandlerRegistry implements ContentRequestHandler {
    public final List<ContentRequestHandler> handlers;

    public ContentRequestHandlerRegistry(List<? extends ContentRequestHandler> handlers) {
        Intrinsics.checkNotNullParameter(handlers, "handlers");
        this.handlers = (List<ContentRequestHandler>) handlers;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        for (ContentRequestHandler handler : this.handlers) {
            if (handler.canHandleContentRequest(contentRequest)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        for (ContentRequestHandler handler : this.handlers) {
            if (handler.canHandleContentRequest(contentRequest)) {
                return handler.handleContentRequest(contentRequest);
            }
        }
        return new LoadResult.NotHandled(contentRequest);
    }
}
