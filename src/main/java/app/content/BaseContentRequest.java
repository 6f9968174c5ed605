package app.content;

import app.url.ContentTarget;

public abstract class BaseContentRequest {
    public final ContentRequestSource options;
    public final ContentTarget content;

    public BaseContentRequest(ContentTarget content1, ContentRequestSource options1) {
        this.content = content1;
        this.options = options1;
    }

    public ContentRequestSource getOptions() {
        return this.options;
    }

    public ContentTarget getContent() {
        return this.content;
    }
}
