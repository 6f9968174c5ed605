/*
 * Navigation and loading controls that a web page host offers to callers.
 */
package app.content.web;

public interface WebPageController {
    void goBack();

    boolean canGoBack();

    boolean canGoForward();

    void goForward();

    boolean isLoading();

    void reload();
}
