/*
 * Read-only access to a page's title text and its titleOpen text.
 */
package app.page;

public interface SiteHeader
{
    String getTitle();

    String getTitleOpen();
}
