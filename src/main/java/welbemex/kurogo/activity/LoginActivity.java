/*
 * Handles the return from a login flow. Each onResume resets the login state, shows the progress
 * view, and merges the intent's extras with its data URI's query parameters into one string map.
 * That map, the RenviTro from the dependencies and the stored _kgologin_from_url value build a
 * LoginRequest, which the prefs-store handler processes if it accepts it. The activity then starts
 * ModuleActivity and closes itself. onNewIntent folds new extras into the current intent, so the
 * next onResume sees them.
 */
package welbemex.kurogo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.activity.BaseLoginActivity;
import app.activity.LoginAware;
import app.auth.AppPreferences;
import app.dependencies.AppComponents;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import app.login2.LoginParamsHandler;
import app.login2.LoginRequest;

import renvitro.RenviTro;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import logging.Logger;
import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;

public class LoginActivity extends BaseLoginActivity implements LoginAware {
    public static final int NO_FLAGS = 0;

    public final AppComponents dependencies;

    public LoginActivity() {
        // Dependencies are fetched at construction, so KurogoApplication.instance must already be
        // set when the system creates this activity.
        this.dependencies = DependenciesProvider.INSTANCE.getDependencies(KurogoApplication.instance);
    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_placeholder);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Extras are merged into the original intent because onResume reads getIntent(). A
            // repeated key takes the new value, and the new intent's data URI is not carried over.
            getIntent().putExtras(extras);
        }

        Object[] args = new Object[0];
        Logger.printer.log("new intent", args);

    }

    @Override
    public final void onResume() {
        AppPreferences.resetLoginState();
        super.onResume();

        Object[] args = new Object[0];
        Logger.printer.log("resume login activity", args);

        if (findViewById(R.id.progressWrapper) != null) {
            findViewById(R.id.progressWrapper).setVisibility(View.VISIBLE);
        }

        // The login return comes as a VIEW deep link (<app id>://kgologin_return?_kgologin_...): its
        // markers are in the data URI, and the intent may carry no extras.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        RenviTro renviTro = dependencies.getMapOverlay();
        String fromUrl = AppPreferences.getString("_kgologin_from_url");

        Intrinsics.checkNotNullParameter(bundle, "bundle");

        Set keys = bundle.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "keySet(...)");

        Collection keySet = keys;
        // Sizes the map to the key count. mapCapacity gives count/0.75 + 1, so 12 keys give 17,
        // while 5 keys give 7, which is raised to 16 below.
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keySet, 10));

        if (size < 0x10) {
            size = 0x10;
        }

        // A LinkedHashMap keeps the bundle's order, with new query names after it.
        LinkedHashMap result = new LinkedHashMap<>(size);

        for (Object key : keys) {
            String param = (String) key;
            Object value = bundle.get(param);
            String str = null;
            // A null extra becomes a null value instead of being left out; any other value becomes
            // its toString text, so an int 5 becomes 5.
            if (value != null) {
                str = value.toString();
            }
            result.put(key, str);
        }
        Uri data = getIntent().getData();
        if (data != null) {
            // Query parameters are written after the extras, so a name present in both takes the
            // URI's value. For a name repeated in the URI, getQueryParameter gives the first
            // occurrence.
            for (String param : data.getQueryParameterNames()) {
                result.put(param, data.getQueryParameter(param));
            }
        }

        LoginRequest loginRequest = LoginRequest.LoginRequestFactory.fromMap(result, renviTro, fromUrl);

        KurogoApplication application = (KurogoApplication) getApplication();
        // The cast requires the application's dependencies to be an EntryPointDependenciesImpl,
        // otherwise it throws ClassCastException.
        EntryPointDependenciesImpl entryPointDependencies = (EntryPointDependenciesImpl) DependenciesProvider.INSTANCE.getDependencies(application);
        LoginParamsHandler paramsHandler = entryPointDependencies.getPrefsStore();

        // A request the handler refuses is dropped without notice, and the flow still moves on to
        // ModuleActivity.
        if (paramsHandler.canHandle(loginRequest)) {
            paramsHandler.handle(loginRequest);
        }

        // ModuleActivity starts on every resume, and finish keeps this screen off the back stack.
        Intent intent = new Intent(this, ModuleActivity.class);
        startActivity(intent);
        finish();
    }
}
