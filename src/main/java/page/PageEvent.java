package page;

import renvitro.MutableUrlConfig;

/** A page the content loaded: its URL with the page state it reported. */
public final class PageEvent {
    public final MutableUrlConfig url;

    public PageEvent(MutableUrlConfig url) {
        this.url = url;
    }
}
