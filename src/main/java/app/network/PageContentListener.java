package app.network;

/** Receives the outcome of a background page refresh: a newer page to show, or a note that one is available. */
public interface PageContentListener {
    void showUpdatedContentMessage(UpdatedContentMessageRequest request);

    void updateContent(PageRefreshOptions options);
}
