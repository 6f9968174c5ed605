/*
 * The one contract of the content request handlers: canHandleContentRequest says whether a handler
 * claims a request, and handleContentRequest acts on a claimed request and reports the outcome as
 * a LoadResult.
 */
package requesthandler;

import app.content.ContentRequest;

import content.pipeline.LoadResult;

public interface ContentRequestHandler {
    boolean canHandleContentRequest(ContentRequest contentRequest);

    LoadResult handleContentRequest(ContentRequest contentRequest);
}
