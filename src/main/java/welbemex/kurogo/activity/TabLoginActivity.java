/*
 * Opens a login page in a Custom Tab, or through IntentLauncher when no Custom Tabs package is
 * found. The login URL comes in the LoginActivity extra, optionally with a toolbar color, and
 * onResume launches at most once per instance, guarded by launched. Any resume that does not
 * launch, such as coming back from the tab or having no login URL, sets RESULT_CANCELED and
 * finishes. The CustomTabsConnection made in onCreate binds the Custom Tabs service in onStart and
 * is unbound in onStop.
 */
package welbemex.kurogo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.activity.LoginAware;
import app.browser.util.CustomTabsPackageResolver;
import app.login.CustomTabsConnection;
import app.login.CustomTabsServiceConnection;
import app.navigation.IntentLauncher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import logging.Logger;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import welbemex.kurogo.R;

public class TabLoginActivity extends AppCompatActivity implements LoginAware {

    public static final int NO_FLAGS = 0;

    public CustomTabsConnection customTabsHelper;
    /**
     * Set after the first launch, so the next onResume, for example on returning from the tab,
     * finishes instead of opening the page again.
     */
    public boolean launched = false;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_placeholder);
        // Created here so that onStart, which follows onCreate, can bind with it.
        customTabsHelper = new CustomTabsConnection();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getExtras() != null) {
            // Extras are merged into the original intent, which onResume reads; the new intent
            // itself is not kept.
            getIntent().putExtras(intent.getExtras());
        }

        Object[] args = new Object[0];
        Logger.printer.log("new tab activity intent", args);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (findViewById(R.id.progressWrapper) != null) {
            findViewById(R.id.progressWrapper).setVisibility(View.VISIBLE);
        }

        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("LoginActivity") && !launched) {
            Integer pageColor = null;

            if (extras.containsKey(getString(R.string.tab_login_customization_color))) {
                // The extra's key is the text of a string resource, so the sender and this
                // activity must use the same resource.
                pageColor = (Integer) extras.getInt(getString(R.string.tab_login_customization_color));
            }

            String loginUrl = extras.getString("LoginActivity");
            RenviTroCreator renviTroCreator = RenviTroCreator.INSTANCE;
            renviTroCreator.getClass();

            // When create returns a RenviTro, its name replaces the raw extra as the URL to open;
            // otherwise the extra is used as given.
            RenviTro kurogoUrl = RenviTroCreator.create(loginUrl);
            if (kurogoUrl != null) {
                loginUrl = kurogoUrl.getName();
            }

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            Integer color = null;
            if (pageColor != null) {
                color = pageColor.intValue();
            } else {
                // Without a color extra, the toolbar uses the app's primary_400 color.
                color = getResources().getColor(R.color.primary_400);
            }

            // OR with 0xff000000 forces full alpha, so 0x3366cc becomes 0xff3366cc and a color
            // given without alpha still shows opaque.
            builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color | 0xff000000).build());
            builder.setShowTitle(true);

            CustomTabsIntent customTabsIntent = builder.build();
            // The builder's intent is used directly so the package and data can be set by hand
            // below.
            Intent intent = customTabsIntent.intent;

            Object[] args = new Object[0];
            Logger.LogPrinter logPrinter = Logger.printer;
            logPrinter.log("open tab", args);

            Uri uri = Uri.parse(loginUrl);
            String packageName = CustomTabsPackageResolver.getCustomTabsPackage(this);
            // A null package sends the URL to IntentLauncher.openUrl, without the tab styling.
            if (packageName == null) {
                IntentLauncher.openUrl(this, loginUrl);
                logPrinter.log("fallback to system browser for login!");
            } else {
                intent.setPackage(packageName);
                intent.setData(uri);
                // startAnimationBundle is null unless start animations were set on the builder,
                // and startActivity accepts null options.
                startActivity(intent, customTabsIntent.startAnimationBundle);
            }

            // Set on both paths, so the fallback browser also counts as the one launch.
            launched = true;
            // Returning skips the cancel below, so the activity stays while the login page is
            // open.
            return;
        }

        // The original intent, with its extras, is sent back as the result data.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each bind here is paired with the unbind in onStop.
        customTabsHelper.bindCustomTabsService(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        CustomTabsServiceConnection customTabsServiceConnection = customTabsHelper.connection;
        // A null connection is skipped, so a stop with nothing bound does nothing.
        if (customTabsServiceConnection == null) return;

        unbindService(customTabsServiceConnection);
        // Clearing both means a second onStop finds a null connection and does not unbind twice.
        customTabsHelper.client = null;
        customTabsHelper.connection = null;

    }
}
