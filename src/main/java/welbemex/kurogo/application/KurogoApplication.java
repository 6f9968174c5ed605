/*
 * Bootstraps the process and relays activity lifecycle events to in-app listeners. onCreate runs a
 * fixed sequence: it updates the security provider, builds the dependency graph, discovers plugins
 * from manifest meta-data, starts Koin and registers view-model binders, sets up op auditing,
 * copies manifest settings into static fields, seeds install and session IDs, chooses a logging
 * tree, migrates legacy preferences and builds the site object. Each platform lifecycle callback
 * posts a matching notifier Runnable to the static main-thread handler, but only while the static
 * listener list is non-empty. Several steps read state set by earlier ones, so the order inside
 * onCreate matters. getKurogoUrl depends on the static instance that onCreate assigns.
 */
package welbemex.kurogo.application;

import tasks.TaskPool;

import pooling.PoolConfig;

import dispatch.ThreadDispatcher;

import content.viewmodel.BrowserViewModel;
import content.viewmodel.ContentViewModel;
import content.viewmodel.InternalBrowserControlViewModel;
import content.viewmodel.MenuFooterViewModel;
import content.viewmodel.NavigationMenuLinkViewModel;
import content.viewmodel.NavigationMenuViewModel;
import content.viewmodel.ScreenTypeViewModel;
import content.viewmodel.ScreenViewModel;
import content.viewmodel.SearchViewModel;
import content.viewmodel.ThemedStringViewModel;
import content.viewmodel.KoinInitializer;
import content.viewmodel.WebContentViewModel;
import content.viewmodel.WebViewViewModel;

import app.dependencies.CollectionFactory;
import app.dependencies.CollectionFactory2;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import app.dependencies.ObjectFactory;
import app.dependencies.AppComponents;
import app.dependencies.PreferenceFactory;
import app.dependencies.PreferencesFactory;
import app.dependencies.SimpleFactory;
import app.dependencies.StorageFactory;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.parse.Parse;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;

import com.google.firebase.FirebaseApp;

import app.activity.ActivityLifecycleMonitor;

import app.binding.ViewModelBinderMap;

import app.bottomnav.BottomNavigationViewModel;

import app.content.ConnectivityMessageViewModel;

import app.cookie.CookieStore2;
import app.cookie.ProviderFactory;

import app.network.NetworkClient;
import app.network.NetworkStack;

import app.plugin.PluginRequest;
import app.plugin.PluginService;
import app.plugin.PluginServiceConnection;
import app.plugin.PluginStarter;
import app.plugin.PluginViewModel;
import app.plugin.ServicePlugin;

import app.auth.AppPreferences;
import app.auth.AuthSessionTracker;
import app.auth.PrivacyAuditor;
import app.auth.SwitchableFactory;
import app.auth.SwitchableProvider;
import app.auth.KoinContextHolder;
import app.auth.PluginRegistry;

import app.site.KurogoSite;

import app.toolbar.ToolbarViewModel;

import app.usermenu.MenuActionViewModel;
import app.usermenu.UserMenuHeadingViewModel;
import app.usermenu.UserMenuLinkViewModel;
import app.usermenu.UserMenuSectionViewModel;

import api.sequencer.MixedObjectSupplier;
import api.sequencer.ObjectSupplier;
import api.sequencer.SecuritySettingsSupplier;

import analytics.EventSink;
import analytics.NoOpLoggingTree;
import analytics.ParseLoggingTree;
import analytics.SharedPrefsStore;
import analytics.SingletonHolder;

import audit.OpNotedCallbacks;

import biometric.ServiceFactory;

import renvitro.RenviTroCreator;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import org.koin.mp.KoinPlatform;

import navigation.NavigationLinkFactory;

import com.squareup.picasso.Picasso;

import com.google.android.gms.security.ProviderInstaller;

import telemetry.TelemetryHolder;

import static logging.Logger.printer;
import static timber.log.Timber.plant;

public class KurogoApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public final ThreadDispatcher dispatcher;
    public final TaskPool pool;

    /**
     * Assigned at the start of onCreate; later in onCreate its release, start, stop and refresh
     * methods are called, in that order.
     */
    public AppComponents appComponent;
    /**
     * static singleton instance of KurogoApplication
     */
    @SuppressLint("StaticFieldLeak")
    public static KurogoApplication instance;
    /**
     * Taken from the dependency graph in onCreate; its preferences hold the installation_id and
     * session_id values seeded there.
     */
    public SharedPrefsStore preferenceStore;
    /**
     * The monitor from the dependency graph; onCreate registers it for lifecycle callbacks before
     * this class registers itself.
     */
    public ActivityLifecycleMonitor lifecycleCallbacks;

    /**
     * Holds whatever FirebaseApp.initializeApp returns, which can be null when no default Firebase
     * options are available; that case is only logged.
     */
    public FirebaseApp firebaseApp;
    /**
     * userAgent is filled once from a throwaway WebView; the other four strings are copied from
     * manifest meta-data in onCreate and stay null when the meta-data or a key is missing.
     */
    public static String userAgent;
    public static String gcmSenderId;
    public static String kurogoUrl;
    public static String appVersionName;
    public static String telcharBuildIdentifier;

    /**
     * The last AppCompatActivity to resume. It is cleared only in onTerminate, so after that
     * activity pauses or is destroyed it still refers to it until another AppCompatActivity
     * resumes.
     */
    public AppCompatActivity currentActivity;

    /**
     * Runs when the platform instantiates the Application, before onCreate, so the dispatcher and
     * the pool exist before any other setup.
     */
    public KurogoApplication() {
        super();
        new LinkedHashSet<>();
        dispatcher = new ThreadDispatcher(3);
        PoolConfig poolConfig = new PoolConfig(1);
        pool = new TaskPool(poolConfig);
    }


    public static boolean isNetworkConnected(KurogoApplication application) {
        // Returns true only when the ConnectivityManager exists and there is an active network
        // that reports itself connected; a missing service or no active network gives false.
        final ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kurogo URL
     * @return url
     */

    public static String getKurogoUrl() {
        // When the static kurogoUrl is null or empty, the KurogoURL manifest meta-data is returned
        // exactly as stored; otherwise the static value is returned trimmed, so " host " comes
        // back as "host". Both the fallback and a failed package lookup can yield null. The
        // fallback dereferences instance, so it must not run before onCreate has set it.
        String rootServer = null;
        if (TextUtils.isEmpty(kurogoUrl)) {
            PackageManager pm = KurogoApplication.instance.getPackageManager();
            Bundle metaData = null;
            try {
                metaData = pm.getApplicationInfo(KurogoApplication.instance.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException ignored) { }
            if (null != metaData) {
                rootServer = metaData.getString("KurogoURL");
            }
        } else {
            rootServer = kurogoUrl.trim();
        }
        return rootServer;
    }

    /**
     * Handle opening of an activity
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Posting defers the listener calls until after this platform callback returns, even on
        // the main thread. The size check only avoids creating a Runnable when nobody listens. The
        // notifier reads the list when it runs, so a listener added in between still receives the
        // event.
        if (listeners.size() > 0) {
            Runnable myRunnable = new ActivityCreatedNotifier();
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (listeners.size() > 0) {
            Runnable myRunnable = new ActivityStartedNotifier();
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The current activity is updated before the resume notifier is posted, so listeners that
        // run later can read the new value. A plain Activity leaves the previous value in place
        // and is only logged.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity activity2 = (AppCompatActivity) activity;
            if (activity2 != null) {
                currentActivity = activity2;
            }
        } else {
            printer.info("Failed to set current activity, current activity is not an instance of AppCompatActivity.");
        }
        if (listeners.size() > 0) {
            Runnable myRunnable = new ActivityResumedNotifier();
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (listeners.size() > 0) {
            Runnable myRunnable = new ActivityPausedNotifier();
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (listeners.size() > 0) {
            Runnable myRunnable = new ActivityStoppedNotifier();
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (listeners.size() > 0) {
            Runnable myRunnable = new ActivitySaveInstanceStateNotifier();
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destruction does not touch currentActivity, even when the destroyed activity is the one
        // recorded there.
        if (listeners.size() > 0) {
            Runnable myRunnable = new ActivityDestroyedNotifier();
            mainHandler.post(myRunnable);
        }
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first because later steps reach the application through instance: plugin loading,
        // the preference migrations and getKurogoUrl.
        KurogoApplication.instance = this;

        try {
            // Asks Google Play services to update the security provider. Every failure, including
            // unexpected Throwables, is logged and startup continues.
            ProviderInstaller.installIfNeeded(this.getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            printer.error(e, "updateSecurityProvider(): Google Play Services is out of date");
        } catch (GooglePlayServicesNotAvailableException e) {
            printer.error(e, "updateSecurityProvider(): Google Play Services not available");
        } catch (Throwable e) { // Unknown issue.
            printer.error(e, "updateSecurityProvider(): Unknown error");
        }
        appComponent = DependenciesProvider.INSTANCE.getDependencies(this);
        // The cast requires the concrete EntryPointDependenciesImpl; any other AppComponents
        // implementation would throw ClassCastException here.
        this.lifecycleCallbacks = ((EntryPointDependenciesImpl) appComponent).getActivityLifecycleMonitor();

        //Load plugins
        printer.info("Loading plugins...");
        Context pluginContext = instance;
        PackageInfo packageInfo;
        try {
            // A single lookup fetches activities, services and meta-data. If it fails, packageInfo
            // stays null and all three plugin passes are skipped, including the SYNC_START_CLASS
            // starters.
            packageInfo = pluginContext.getPackageManager().getPackageInfo(pluginContext.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            printer.warn(e.getMessage());
            packageInfo = null;
        }
        if (packageInfo != null) {
            // activities that declare a plugin name in their meta-data
            for (ActivityInfo info : packageInfo.activities) {
                PluginRequest activityPlugin = null;
                if (info.metaData != null) {
                    String pluginName = info.metaData.getString("com.welbemex.PluginName");
                    if (pluginName != null) {
                        // The activity version is read with get().toString(), which accepts a
                        // numeric meta-data value as well as a string.
                        String pluginVersion = info.metaData.get("com.welbemex.PluginVersion").toString();
                        try {
                            // A missing class is logged and the activity is skipped, so one bad
                            // manifest entry does not stop discovery of the others.
                            activityPlugin = new PluginRequest(Class.forName(info.name), pluginName, pluginVersion);
                        } catch (ClassNotFoundException e) {
                            printer.notice("Could not initialize plugin for component: " + info.name);
                        }
                    }
                }
                if (activityPlugin != null) {
                    String pluginName = activityPlugin.key;
                    PluginRegistry.pluginMap.put(pluginName, activityPlugin);
                    printer.info("Plugin mgr: Plugin activity: " + pluginName + " " + activityPlugin.contextClass.getName());
                }
            }
            // services that declare a plugin name are bound right away
            ServiceInfo[] services = packageInfo.services;
            if (services != null) {
                for (ServiceInfo info : services) {
                    ServicePlugin servicePlugin = null;
                    if (info.metaData != null) {
                        String pluginName = info.metaData.getString("com.welbemex.PluginName");
                        if (pluginName != null) {
                            // Unlike the activity pass, the service version is read with
                            // getString, so a value declared as a number yields null here.
                            String pluginVersion = info.metaData.getString("com.welbemex.PluginVersion");
                            try {
                                // asSubclass throws ClassCastException for a non-Service class,
                                // and only ClassNotFoundException is caught here, so such a class
                                // would propagate out of onCreate.
                                servicePlugin = new ServicePlugin(Class.forName(info.name).asSubclass(Service.class), pluginName, pluginVersion);
                            } catch (ClassNotFoundException e) {
                                printer.notice("Could not initialize plugin for component: " + info.name);
                            }
                        }
                    }
                    if (servicePlugin != null) {
                        // A connection is created only when the plugin has none. BIND_AUTO_CREATE
                        // makes the platform create each discovered plugin service as soon as it
                        // is bound during startup.
                        if (servicePlugin.connection == null) {
                            servicePlugin.connection = new PluginServiceConnection();
                        }
                        pluginContext.bindService(new Intent(pluginContext, servicePlugin.contextClass), servicePlugin.connection, Context.BIND_AUTO_CREATE);
                        Class serviceClass = servicePlugin.contextClass;
                        String pluginName = servicePlugin.key;
                        // Every service plugin goes into pluginDescriptors, but only subclasses of
                        // PluginService are also added to activePlugins.
                        if (PluginService.class.isAssignableFrom(serviceClass)) {
                            PluginRegistry.activePlugins.add(servicePlugin);
                        }
                        PluginRegistry.pluginDescriptors.put(pluginName, servicePlugin);
                        printer.info("Plugin svc: " + pluginName + " " + servicePlugin.contextClass.getName());
                    }
                }
            }
            // classes named under SYNC_START_CLASS keys are created and started
            try {
                // Any application meta-data key that merely contains SYNC_START_CLASS counts, so
                // FOO_SYNC_START_CLASS_2 is picked up too. Each named class is built and started
                // synchronously on the main thread during onCreate.
                Bundle appMetaData = pluginContext.getPackageManager().getApplicationInfo(pluginContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (appMetaData != null) {
                    for (String key : appMetaData.keySet()) {
                        if (key.contains("SYNC_START_CLASS")) {
                            String className = appMetaData.getString(key);
                            printer.info("Found entry for SyncStartPlugin: " + className);
                            if (className != null) {
                                try {
                                    // Invokes the first public constructor with no arguments. The
                                    // order of getConstructors is unspecified, and a constructor
                                    // that needs parameters fails with an exception. That
                                    // exception is caught below, logged, and the loop moves on to
                                    // the remaining keys.
                                    PluginStarter starter = (PluginStarter) Class.forName(className).getConstructors()[0].newInstance((Object[]) null);
                                    printer.info("Created SyncStartPlugin: " + starter);
                                    starter.start();
                                    printer.info("Starting SyncStartPlugin is complete: " + starter);
                                } catch (Throwable e) {
                                    printer.error(e, "Error starting SyncStartPlugin " + className, e);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                printer.error(e, "Error creating SyncStartPlugin");
            }
        }
        printer.info("Finished loading plugins");


        KoinInitializer viewModelModule = new KoinInitializer(this, 1);

        // new KoinApplication, registered globally (throws KoinAppAlreadyStartedException when one is started),
        // declared by viewModelModule, then its eager instances created
        GlobalContext.INSTANCE.startKoin(viewModelModule);

        // The binder map is resolved from the holder's own scope when it is a KoinScopeComponent,
        // otherwise from the global root scope. Either way it needs the startKoin call above to
        // have run first.
        KoinContextHolder koinComponent = KoinContextHolder.INSTANCE;
        Map bindings = ((ViewModelBinderMap) ((Object) koinComponent instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) koinComponent).getScope()
                : KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null)).binders;
        // Maps each view-model class to the factory that builds its binder. The same factory class
        // with different integer arguments serves different view-models, for example
        // SwitchableFactory 0 for screens and 1 for the menu footer. A later put for the same
        // class would replace the earlier factory.
        bindings.put(ScreenViewModel.class, new SwitchableFactory(0));
        bindings.put(ScreenTypeViewModel.class, new SimpleFactory(1));
        bindings.put(ToolbarViewModel.class, new CollectionFactory(2));
        bindings.put(BrowserViewModel.class, new ObjectSupplier(1));
        bindings.put(ContentViewModel.class, new MixedObjectSupplier(2));
        bindings.put(WebContentViewModel.class, new ProviderFactory(2));
        bindings.put(WebViewViewModel.class, new StorageFactory(2));
        bindings.put(BottomNavigationViewModel.class, new CollectionFactory2(3));
        bindings.put(InternalBrowserControlViewModel.class, new SecuritySettingsSupplier(1));
        bindings.put(NavigationMenuViewModel.class, new PreferencesFactory(3));
        bindings.put(SearchViewModel.class, new ObjectFactory(2));
        bindings.put(ThemedStringViewModel.class, new PreferenceFactory(3));
        bindings.put(NavigationMenuLinkViewModel.class, new NavigationLinkFactory(2));
        bindings.put(MenuFooterViewModel.class, new SwitchableFactory(1));
        bindings.put(UserMenuSectionViewModel.class, new SwitchableProvider(1));
        bindings.put(UserMenuHeadingViewModel.class, new SimpleFactory(2));
        bindings.put(UserMenuLinkViewModel.class, new CollectionFactory(3));
        bindings.put(MenuActionViewModel.class, new ObjectSupplier(2));
        bindings.put(PluginViewModel.class, new MixedObjectSupplier(3));
        bindings.put(ConnectivityMessageViewModel.class, new SwitchableProvider(0));
        // The constructor reference builds a new MessageCenterBinder each time the Function0 is
        // invoked, rather than sharing one binder.
        bindings.put(torvebex.MessageCenterViewModel.class, (kotlin.jvm.functions.Function0<Object>) torvebex.MessageCenterBinder::new);
        // the message center's layout, which ContentBindCoroutine inflates for it
        ((viewbinding.ViewBinderMap) KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(viewbinding.ViewBinderMap.class), null, null)).inflaters
                .put(torvebex.MessageCenterViewModel.class, () -> databinding.MessageCenterBinding::inflate);

        PrivacyAuditor auditor = new PrivacyAuditor(this);
        // set up auditing
        Context context = auditor.appContext;
        // AppOpsManager.setOnOpNotedCallback exists only from Android R onward, so older devices
        // skip auditing entirely. The callback runs on the main executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PrivacyAuditor.recordAccess("starting DataAccessAuditing");
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            if(appOpsManager != null)
                appOpsManager.setOnOpNotedCallback(context.getMainExecutor(),
                        OpNotedCallbacks.create(auditor.listener.getValue()));
        }

        // Start off without a web session.  Clear any session cookie such as from previous app instance.
        synchronized (CookieStore2.instance) {
            CookieStore2.getWebViewCookieManager().removeSessionCookie();
        }

        Bundle metaData = null;
        try {
            // A failed lookup is only printed. All the statics and Parse settings below then stay
            // null.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String parseApplicationId = null;
        String parseClientKey = null;
        String parseServerUrl = null;
        if (null != metaData) {
            KurogoApplication.kurogoUrl = metaData.getString("KurogoURL");
            KurogoApplication.gcmSenderId = metaData.getString("GCMSenderId");
            metaData.getString("NativeAppSlug");
            KurogoApplication.appVersionName = metaData.getString("AppVersionName");
            KurogoApplication.telcharBuildIdentifier = metaData.getString("TelcharBuildIdentifier");
            parseApplicationId = metaData.getString("ParseApplicationId");
            parseClientKey = metaData.getString("ParseClientKey");
            parseServerUrl = metaData.getString("ParseServerUrl");
        }
        // Must be assigned before the two ID checks below, which read its preferences.
        preferenceStore = appComponent.getThemeProvider();

        //sets a app generated/specific id if one does not currently exist
        if (((SharedPreferences) preferenceStore.preferences.getValue()).getString("installation_id", null) == null) {
            String installationId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = ((SharedPreferences) preferenceStore.preferences.getValue()).edit();
            if (installationId != null) {
                editor.putString("installation_id", installationId);
            } else {
                editor.remove("installation_id");
            }
            editor.apply();
        }

        //Sets session ID that is random each session.
        if (((SharedPreferences) preferenceStore.preferences.getValue()).getString("session_id", null) == null) {
            String sessionId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = ((SharedPreferences) preferenceStore.preferences.getValue()).edit();
            if (sessionId != null) {
                editor.putString("session_id", sessionId);
            } else {
                editor.remove("session_id");
            }
            editor.apply();
        }

        EventSink eventSink;
        // Creates the shared EventSink lazily under SingletonHolder.lock, so concurrent callers
        // end up with a single instance.
        synchronized (SingletonHolder.lock) {
            eventSink = SingletonHolder.instance;
            if (eventSink == null) {
                eventSink = new EventSink();
                SingletonHolder.instance = eventSink;
            }
        }
        // Parse needs a non-blank application ID and server URL, but the client key only has to be
        // non-null. An empty key passes, while a server URL of spaces sends startup down the no-op
        // logging branch.
        final boolean hasParseConfig = (parseApplicationId != null && !parseApplicationId.trim().isEmpty()) && (parseClientKey != null) && (parseServerUrl != null && !parseServerUrl.trim().isEmpty());
        if (hasParseConfig) {
            final Parse.Configuration configForParse = new Parse.Configuration.Builder(this)
                    .applicationId(parseApplicationId)
                    .clientKey(parseClientKey)
                    .server(parseServerUrl)
                    .build();

            Parse.initialize(configForParse);

            final ServiceFactory parseServiceFactory = new ServiceFactory(this, 3);
            ParseLoggingTree parseTree = new ParseLoggingTree(
                    this, parseServiceFactory, eventSink);
            // Exactly one logging tree is planted by this method: the Parse-backed one when Parse
            // was configured, otherwise the no-op tree.
            plant(parseTree);
        } else {
            NoOpLoggingTree noOpLoggingTree = new NoOpLoggingTree();
            plant(noOpLoggingTree);
        }

        // Registered earlier than this class's own registration below, so the monitor is attached
        // before the notifier callbacks are.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        try {
            // Picasso.setSingletonInstance throws if a singleton was already set. That and any
            // other failure while building the client is only logged.
            Picasso picasso = new NetworkClient().createService();
            Picasso.setSingletonInstance(picasso);
        } catch (Exception e) {
            printer.info("Exception calling Picasso.setSingletonInstance: " + e.toString());
        }
        RenviTroCreator.appUrl = new PreferencesFactory(2);
        RenviTroCreator.baseUrl = new ObjectFactory(1);
        RenviTroCreator.applicationId = new PreferenceFactory(2);
        TelemetryHolder.telemetrySink = new AuthSessionTracker();
        appComponent.release();
        registerActivityLifecycleCallbacks(this);
        try {
            // Turns off remote WebView debugging; a RuntimeException is printed and startup
            // continues.
            WebView.setWebContentsDebuggingEnabled(false);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        if (userAgent == null) {
            // Built once per process from a throwaway WebView's default settings. It relies on
            // onCreate running on the main thread, where WebView must be created.
            userAgent = new WebView(this).getSettings().getUserAgentString();
        }

        printer.info("Checking if legacy preference migrations need to run.");
        final String globalPrefsSharedPrefsKey = AppPreferences.getPrefix() + ".GlobalPrefs";

        boolean ranMigrationsBefore = false;
        SharedPreferences sp = KurogoApplication.instance.getSharedPreferences(globalPrefsSharedPrefsKey, Context.MODE_PRIVATE);

        if (sp != null) {
            String preferenceName = "RanLegacyPreferenceMigrations";

            ranMigrationsBefore = sp.getBoolean(preferenceName, false);
            printer.info("Load from persistent global storage: " + "| Key: " + preferenceName + " | Value: " + ranMigrationsBefore);
        }

        // The migration runs once per install. It copies LastRootServer from the old AppPrefs file
        // into AppPreferences, then sets the flag. The flag is set even when there was nothing to
        // copy, so fresh installs are also marked as done.
        if (!ranMigrationsBefore) {
            printer.info("Legacy preference migrations have not run yet, running now.");

            //LastRootServer -> AppPreferences
            final String appPrefsSharedPrefsKey = AppPreferences.getPrefix() + ".AppPrefs";
            sp = KurogoApplication.instance.getSharedPreferences(appPrefsSharedPrefsKey, Context.MODE_PRIVATE);

            if (sp != null && sp.contains("LastRootServer")) {
                printer.info("Migrating 'LastRootServer' (" + sp.getString("LastRootServer", null) + ") to new app preferences.");
                AppPreferences.setRootServer(sp.getString("LastRootServer", null));
            }

            final String globalPrefsSharedPrefsKey2 = AppPreferences.getPrefix() + ".GlobalPrefs";
            sp = KurogoApplication.instance.getSharedPreferences(globalPrefsSharedPrefsKey2, Context.MODE_PRIVATE);

            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("RanLegacyPreferenceMigrations", true);
                editor.apply();
                printer.info("Saved to persistent global storage: " + "| Key: RanLegacyPreferenceMigrations | Value: true");
            }
        }


        try {
            // Prefers the stored root server, which the migration above may just have filled.
            // Otherwise it falls back to getKurogoUrl, which now sees kurogoUrl from the manifest.
            // A malformed URL is printed and startup continues.
            if (AppPreferences.getRootServer() != null) {
                new KurogoSite(AppPreferences.getRootServer());
            } else {
                new KurogoSite(KurogoApplication.getKurogoUrl());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Runs after the site object is built. A null result, from missing Firebase options, is
        // only logged.
        firebaseApp = FirebaseApp.initializeApp(this);
        if (firebaseApp == null) {
            printer.info("Could not initialize FirebaseApp.");
        }
        appComponent.start();
        appComponent.stop();
        appComponent.refresh();
        printer.info("end app create, site object set");
    }

    @Override
    public final void onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so this cleanup does not run there.
        super.onTerminate();
        NetworkStack.close(this, null);
        currentActivity = null;
    }

    /**
     * Bound to the main looper, so every posted notifier runs on the main thread whichever thread
     * posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A plain ArrayList that the notifiers iterate with for-each, so listeners must not be added
     * or removed while a notifier runs, including from inside a listener callback. Null entries
     * are allowed and skipped.
     */
    public static final ArrayList<ActivityLifecycleListener> listeners = new ArrayList<>();

    /**
     * Listeners receive only the kind of event, with no Activity or Bundle. They are called on the
     * main thread after the platform callback has returned.
     */
    public interface ActivityLifecycleListener {
        void onActivityCreated2();

        void onActivityStarted2();

        void onActivityResumed2();

        void onActivityPaused2();

        void onActivityStopped2();

        void onActivitySaveInstanceState2();

        void onActivityDestroyed2();
    }

}
