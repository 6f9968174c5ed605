/*
 * Base holder for a content request. It pairs the content to show with the source that says how
 * the request arose, and both are fixed at construction.
 */
package app.content;

import renvitro.RenviTro;

public abstract class BaseContentRequest {
    public final ContentRequestSource options;
    public final RenviTro content;

    public BaseContentRequest(RenviTro content1, ContentRequestSource options1) {
        this.content = content1;
        this.options = options1;
    }

    public ContentRequestSource getOptions() {
        return this.options;
    }

    public RenviTro getContent() {
        return this.content;
    }
}
