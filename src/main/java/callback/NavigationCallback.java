package callback;

import renvitro.RenviTro;

/** Told when a page redirects to a site: or app: URL, which the app opens as navigation instead of loading it. */
public interface NavigationCallback {
    void invoke(RenviTro url);
}
