/*
 * Pairs a content request handler with a JavaScript post intercept helper, so both can be passed
 * and compared as one value. Equality, hashing and printing all use the two fields together.
 */
package app.content;

import requesthandler.ContentRequestHandler;


public final class RequestHandlerBundle {
    public final ContentRequestHandler contentRequestHandler;
    public final JavaScriptPostInterceptHelper javaScriptPostInterceptHelper;

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise both fields must be equal by their own equals.
        if (this != other) {
            if (other instanceof RequestHandlerBundle) {
                RequestHandlerBundle contentRequestHandlerAndJavaScriptPostInterceptHelper = (RequestHandlerBundle) other;
                // Both fields are dereferenced here and in hashCode, so a bundle is expected to
                // hold two non-null values.
                if (this.contentRequestHandler.equals(contentRequestHandlerAndJavaScriptPostInterceptHelper.contentRequestHandler)
                        && this.javaScriptPostInterceptHelper.equals(contentRequestHandlerAndJavaScriptPostInterceptHelper.javaScriptPostInterceptHelper)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the first field's hash times 31 plus the second's, so swapping the two
        // values changes the hash.
        return this.contentRequestHandler.hashCode() * 31 + this.javaScriptPostInterceptHelper.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentRequestHandlerAndJavaScriptPostInterceptHelper(contentRequestHandler=" + this.contentRequestHandler + ", javaScriptPostInterceptHelper=" + this.javaScriptPostInterceptHelper + ")";
    }

    public RequestHandlerBundle(ContentRequestHandler contentRequestHandler1, JavaScriptPostInterceptHelper javaScriptPostInterceptHelper1) {
        this.contentRequestHandler = contentRequestHandler1;
        this.javaScriptPostInterceptHelper = javaScriptPostInterceptHelper1;
    }
}
