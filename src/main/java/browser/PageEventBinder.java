package browser;

import kotlinx.coroutines.flow.Flow;
import page.PageEvent;

/** Hands the pages the content loads to the browser views that follow them. */
public final class PageEventBinder {
    public final Flow<PageEvent> pageEvents;

    public PageEventBinder(Flow<PageEvent> pageEvents) {
        this.pageEvents = pageEvents;
    }
}
