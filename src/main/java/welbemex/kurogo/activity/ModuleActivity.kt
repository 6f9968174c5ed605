/*
 * Hosts the app's screen inside one activity and sends its inputs to an ActivityComponent:
 * incoming intents, activity results, permission results, back presses and window focus changes.
 * onCreate starts the component's pipeline and binds its view model to the inflated layout. It
 * then launches collectors for navigation, messages and keyboard visibility, and only after that
 * handles the launching intent. Connectivity changes show or hide an offline banner, and onResume
 * may start a cookie cleanup service, depending on a manifest meta-data flag.
 */
package welbemex.kurogo.activity

import app.activity.TokenState
import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import component.ActivityComponent
import content.ActivityEventBus
import databinding.ScreenBindingHolder
import renvitro.RenviTro
import renvitro.RenviTroCreator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import logging.Logger
import welbemex.kurogo.application.KurogoApplication
import welbemex.kurogo.cookies.AppExitCookieCleanupService
import org.koin.android.ext.android.inject
import app.navigation.NoOpPermissionCallback
import app.navigation.PermissionRequester
import screen.Cover
import screen.CoverType
import app.binding.ViewModelBinderMap
import app.binding.ViewModelBinder
import content.viewmodel.ScreenViewModel

class ModuleActivity : AppCompatActivity() {

    /**
     * Created on the first call to component(); every override below reaches the per-activity
     * graph only through that accessor, so they all share one instance.
     */
    private val componentLazy: Lazy<ActivityComponent> = lazy { ActivityComponent(this) }

    fun component(): ActivityComponent = componentLazy.value

    /**
     * Koin's inject returns a Lazy, so the binder map is resolved only when onCreate reads
     * binderLazy.value.
     */
    private val binderLazy: Lazy<ViewModelBinderMap> = inject()

    /**
     * Its events are observed in onCreate, and each Intent it emits is passed to startActivity.
     */
    private val stateLazy: Lazy<ActivityEventBus> = lazy { ActivityEventBus(this) }

    private val coroutineLazy = lazy { MainScope() }

    /**
     * Marks URLs opened from outside the app for internal navigation unless they already carry
     * their own type and navigation parent.
     */
    private fun addParamsToExternalURL(url: RenviTro): RenviTro {

        // URLs already marked internal are returned unchanged, with no parameters added.
        if (url.isInternal) {
            return url
        }

        // A type the URL already carries is kept, so only a missing type gets the value internal.
        if (!url.hasParam("_renvitro_type")) {
            url.putParam("_renvitro_type", "internal")
        }

        // Only the last value of a repeated parameter counts: a=x&a=current reads current, so the
        // parent is set to internal.
        val target = url.getQueryParams()["_renvitro_navigationparent"]
        val targetString = target?.lastOrNull()
        if (targetString.isNullOrEmpty() || (targetString == "current")) {
            url.putParam("_renvitro_navigationparent", "internal")
        }

        return url
    }

    /**
     * Uses the intent's data URI only when the intent also has an action, and passes it through
     * addParamsToExternalURL. If that gives null, the url string extra is used instead, and it
     * does not go through addParamsToExternalURL.
     */
    private fun handleIntent(intent: Intent) {
        val data = intent.data
        val url = (if ((intent.action != null) && (data != null)) {
            RenviTroCreator.create(data.toString())?.let { addParamsToExternalURL(it) }
        } else {
            null
        }) ?: intent.extras?.getString("url")?.let { RenviTroCreator.create(it) }

        // The check is == true, so a null url or userId falls through to the else branch.
        if (url?.userId?.contains("kurogo_messaging") == true) {
            // a messaging app link: the graph's app-link collector opens it in the messaging tab
            ((application as KurogoApplication).appComponent as app.dependencies.EntryPointDependenciesImpl).getAppLinkHandler().appLinks.value = url
        } else if (url != null) {
            component().navigator.navigate(url)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is wrapped and dispatched, whatever its request code.
        component().activityResults.dispatch(TokenState(requestCode, resultCode, data))
        // Results for request code 45 are also emitted to the plugin result handler, without
        // suspending.
        if (requestCode == 45) {
            (KurogoApplication.instance.appComponent as app.dependencies.EntryPointDependenciesImpl)
                .pluginResultHandler.results.tryEmit(app.plugin.PluginResult.of(resultCode, data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this activity as the lifecycle owner, so back presses reach the
        // component only while the activity is started.
        onBackPressedDispatcher.addCallback(this) {
            component().onBackPressed()
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, and it is requested
        // only while it is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(this, Manifest.permission.POST_NOTIFICATIONS, NoOpPermissionCallback())
            }
        }

        // Starts the content pipeline once
        val pipeline = component().pipeline

        pipeline.start()

        val viewModel = component().viewModel

        // Instantiate Binder
        val binder: ViewModelBinder<ScreenViewModel, ScreenBindingHolder> = binderLazy.value.create(viewModel)

        enableEdgeToEdge()

        lifecycleScope.launch {
            component().observeNavigation(this@ModuleActivity)
        }

        lifecycleScope.launch {
            component().observeMessages(this@ModuleActivity)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q this turns off the system contrast scrim, so the edge-to-edge content
            // shows behind the navigation bar.
            window.isNavigationBarContrastEnforced = false
        }

        val layout = ScreenBindingHolder.inflate(this.layoutInflater)

        // The binding uses lifecycleScope, so its work ends when the activity is destroyed.
        binder.bind(lifecycleScope, layout, viewModel)
        setContentView(layout.root)

        val events = stateLazy.value.events
        events.observe(this) { startActivity(it) }

        // The offline banner shows while the device is offline; coming back online hides it and refreshes.
        val connectivity = component().pipeline.getConnectivityMessageViewModel()
        // The banner is built lazily, so a device that is never offline never creates it.
        val offlineBanner = lazy { app.location.SnackbarFactory(this, 1).invoke() as snackbar.LoadingSnackbar }
        connectivity.connected.observe(this) { connected ->
            if (connected == false) {
                offlineBanner.value.show()
            } else if (offlineBanner.isInitialized() && offlineBanner.value.isShownOrQueued) {
                offlineBanner.value.dismiss()
                lifecycleScope.launch(block = app.content.ConnectivityRefreshJob(connectivity))
            }
        }

        lifecycleScope.launch {
            val root = layout.root

            // Emits whether the soft keyboard is shown
            val keyboardVisibility = callbackFlow {
                // Runs on every global layout pass. Null insets count as keyboard hidden.
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    val insets = ViewCompat.getRootWindowInsets(root)
                    trySend(insets?.isVisible(WindowInsetsCompat.Type.ime()) == true)
                }
                root.viewTreeObserver.addOnGlobalLayoutListener(listener)
                // awaitClose keeps the flow open and removes the listener when lifecycleScope
                // cancels the collector.
                awaitClose { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
            }.distinctUntilChanged().conflate()

            component().isKeyboardVisible.emitAll(keyboardVisibility)
        }

        // Handled last, after the pipeline, bindings and collectors are set up.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() still returns the launching intent.
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the grant results and the request code are passed on; the permission names are not.
        PermissionRequester.onRequestPermissionsResult(grantResults, requestCode)
    }

    override fun onResume() {
        super.onResume()
        /**
         * Starts the cookie cleanup service when the app's
         * IsEnabledAggressiveSessionCookieClearance meta-data flag is set.
         */
        val context = KurogoApplication.instance
        val packageManager = KurogoApplication.instance.packageManager

        // A missing package gives null, and the flag is then treated as off.
        val applicationInfo = try {
            packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }

        val bundle = applicationInfo?.metaData
        val isEnabledAggressiveSessionCookieClearance = if ((bundle != null) && bundle.containsKey("IsEnabledAggressiveSessionCookieClearance")) {
            // The flag may be stored as a string or a boolean. A string uses trim().toBoolean(),
            // which is true only for "true" in any case, and any other text gives false. getString
            // gives null for a boolean entry, so that case falls back to getBoolean.
            bundle.getString("IsEnabledAggressiveSessionCookieClearance")?.trim()?.toBoolean() ?: bundle.getBoolean("IsEnabledAggressiveSessionCookieClearance")
        } else {
            null
        }

        if (isEnabledAggressiveSessionCookieClearance == true) {
            Logger.debug("Starting AppExitCookieCleanupService")
            // Only starts the service while the first running process is in the foreground.
            val activityManager = getSystemService(ActivityManager::class.java)
            // runningAppProcesses may be null, and only the first entry is checked.
            val processes = activityManager?.runningAppProcesses

            if (processes != null) {
                val topProcess = processes.firstOrNull()
                // Lower importance values mean more important, so <= IMPORTANCE_FOREGROUND means
                // foreground; the running flag keeps a second start from being issued.
                if ((topProcess != null) && (topProcess.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) && !AppExitCookieCleanupService.running) {
                    startService(Intent(this, AppExitCookieCleanupService::class.java))
                }
            }
        } else {
            Logger.debug("Not starting AppExitCookieCleanupService")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val viewModel = component().viewModel
        // Losing focus while shouldHideContent is true shows a blank cover; any other case sets
        // null, which clears it.
        viewModel.cover.value = if (!hasFocus && component().shouldHideContent()) Cover(CoverType.Blank) else null
    }

    /** The bottom loading spinner over this screen (MenuCallbackFunction kind 0). */
    @JvmField
    val contentLoaderLazy: Lazy<app.content.ContentLoader> = lazy { app.content.ContentLoader(this) }
}
