package welbemex.kurogo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.activity.KurogoActivity;
import app.auth.AppPreferences;
import app.navigation.UrlCodec;
import app.navigation.UrlHelper;
import app.site.KurogoSite;
import text.StringFormatter;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import renvitro.MutableUrlConfig;

import java.util.ArrayList;

import logging.Logger;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;

public class ErrorActivity extends KurogoActivity {

    @Override
    public void menuClick(View v) {
        super.menuClick(v);
        // Closing after the base handler lets it act first, then removes this screen.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent must carry extras: if getExtras returns null, the containsKey calls
        // below throw.
        Bundle extras = getIntent().getExtras();

        TextView title = (TextView) findViewById(R.id.error_title);
        Intent intent = getIntent();
        // Without the key, the title from the layout stays.
        if (extras.containsKey("error_title")) {
            title.setText(extras.getString("error_title"));
        }

        TextView message = (TextView) findViewById(R.id.error_message);

        if (extras.containsKey("error_message")) {
            message.setText(extras.getString("error_message"));
        } else {
            message.setVisibility(View.GONE);
        }

        String html = intent.getStringExtra("error_html");
        if (html != null) {
            WebView webView = (WebView) findViewById(R.id.error_html);
            webView.setWebViewClient(new ErrorWebViewClient());
            webView.setWebChromeClient(new ErrorWebChromeClient());
            webView.setVisibility(View.VISIBLE);
            // A null base URL gives the page about:blank as its origin, so relative links have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public final void runSearch(MutableUrlConfig mutableUrlConfig) {
        super.runSearch(mutableUrlConfig);
        // The search is run by the base class first, then the error screen closes.
        finish();
    }

    /**
     * This is used to process a few simple instructions from the HTML.
     */
    public final class ErrorWebViewClient extends WebViewClient {
        public ErrorWebViewClient() {
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            // Other schemes and other kgonative hosts do nothing here, and the return below still
            // stops them loading.
            if (scheme != null && scheme.equals("kgonative")) {
                String host = uri.getHost();
                if (host.equals("resetserver")) {
                    // forget the stored root server
                    SharedPreferences preferences = AppPreferences.getPreferences();
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("LastRootServer");
                        // apply writes in the background, so the removal shows in memory at once
                        // but may reach disk later.
                        editor.apply();
                    }

                    RenviTroCreator renviTroCreator = RenviTroCreator.INSTANCE;

                    String kurogoUrl = KurogoApplication.getKurogoUrl();
                    renviTroCreator.getClass();
                    RenviTro renviTroObject = RenviTroCreator.create(kurogoUrl);

                    // When create yields null, nothing is switched and the page simply stays.
                    if (renviTroObject != null) {
                        String newUrl = null;
                        // The RenviTro's own URL, when present, is cleaned and decoded; otherwise
                        // the app URL is used as it is.
                        if (renviTroObject.getUrl() != null) {
                            newUrl = UrlCodec.decode(
                                    UrlHelper.cleanUrl(renviTroObject.getUrl()));
                        } else {
                            newUrl = KurogoApplication.getKurogoUrl();
                        }

                        Object[] objArr = new Object[0];
                        Logger.printer.log(
                                StringFormatter.format("Switching app URL to: ", newUrl), objArr);

                        // Construction and saving share one try, so a failure in either is logged
                        // and the error screen stays open.
                        try {
                            // The instance is not kept and saveSiteInfo is static, so only the
                            // constructor's side effects matter here.
                            new KurogoSite(newUrl);
                            KurogoSite.saveSiteInfo();
                        } catch (Exception e) {
                            Object[] objArr2 = new Object[0];
                            Logger.printer.log(
                                    "Exception switching apps: " + e.toString(), objArr2);
                        }
                    }

                }
            }
            // True tells the WebView not to load the URL itself, so every link, handled or not,
            // leaves the page in place.
            return true;
        }

    }

    public final class ErrorWebChromeClient extends WebChromeClient {
        public ErrorWebChromeClient() {
        }

        @Override
        public final void onReceivedTitle(WebView webview, String str) {
            // A null or empty title leaves the current action bar title.
            if (str != null && str.length() > 0) {
                getSupportActionBar().setTitle(str);
            }
        }

    }
}
