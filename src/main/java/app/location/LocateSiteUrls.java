package app.location;

import android.net.Uri;

import renvitro.RenviTro;

/**
 * Reads the button URLs of the site-switch dialog: a button either opens a page, or points at a
 * site's API (its hello or locate-site endpoint under "/kurogo/"), and then names that site.
 */
public final class LocateSiteUrls {
    private LocateSiteUrls() {
    }

    /** The path of the URL, or null when it has none. */
    public static String path(RenviTro renviTro) {
        Uri uri = renviTro.getUrl();
        if (uri == null) {
            return null;
        }
        return uri.getPath();
    }

    /** Whether the URL is a page to open rather than a site's hello or locate-site endpoint. */
    public static boolean isContentUrl(RenviTro renviTro) {
        String path = path(renviTro);
        if (path == null) {
            return true;
        }
        return !path.contains("/kurogo/hello.json") && !path.contains("/kurogo/locatesite.json");
    }

    /** The base URL of the site whose API the URL points at: everything before "/kurogo/". */
    public static String siteUrl(RenviTro renviTro) {
        Uri uri = renviTro.getUrl();
        if (uri == null) {
            return null;
        }
        String url = uri.toString();
        int index = url.indexOf("/kurogo/");
        if (index < 0) {
            return null;
        }
        return url.substring(0, index);
    }
}
