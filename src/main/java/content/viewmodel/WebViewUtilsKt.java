package content.viewmodel;

import android.content.res.Configuration;
import android.webkit.WebView;

public final class WebViewUtilsKt {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void restoreFocus(WebView view) {
        view.restoreDefaultFocus();
    }
}
