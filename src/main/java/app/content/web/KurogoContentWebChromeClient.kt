/*
 * Connects a WebView's browser-side events to the app's current activity. It logs page console
 * output, passes fullscreen video views to a listener, answers geolocation prompts after checking
 * location providers and permission, and opens a camera or gallery chooser for file inputs. The
 * current activity is read from activityLifecycleMonitor when each step runs, so a result can be
 * dropped if the activity has gone. File choosing runs in a main-thread coroutine: it starts an
 * intent under the request code loadingViewId, waits on activityResult for a result with that
 * code, then hands the Uri to the WebView callback.
 */
package app.content.web

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import app.R
import app.activity.ActivityLifecycleMonitor
import app.activity.TokenState
import app.auth.AppPreferences
import launcher.ActivityLauncher
import app.navigation.DialogUtils
import app.navigation.IndexedCallback
import app.navigation.PermissionRequester as PermissionHelper
import resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import java.io.File
import java.io.IOException

import logging.Logger

/**
 * The constructor scope is not used directly; a Main-dispatcher copy is kept instead.
 * fullscreenListener receives the custom view to show, or null when fullscreen should end.
 */
class KurogoContentWebChromeClient(
    coroutineScope: CoroutineScope,
    private val resourceProvider: ResourceProvider,
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val activityResult: Flow<TokenState>,
    private val fullscreenListener: (View?) -> Unit,
) : WebChromeClient(), MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Set while a custom (fullscreen) view is shown and cleared when it is hidden, so the
     * WebView's hide callback fires at most once per show.
     */
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Holds the last non-null Uri delivered by the file chooser, whether a picked item or the
     * camera output file.
     */
    private var cameraUri: Uri? = null

    /**
     * Combining with Dispatchers.Main makes coroutines launched here touch views and activities on
     * the main thread.
     */
    private val coroutineScope = coroutineScope + Dispatchers.Main

    /**
     * Resolved through resourceProvider and used as the request code for chooser launches, so the
     * matching result can be picked out of activityResult.
     */
    val loadingViewId = resourceProvider.getInteger(2131361804)

    /**
     * Takes the same lock as onError and onHideCustomView before ending fullscreen through the
     * listener.
     */
    override fun onCompletion(mp: MediaPlayer) {
        synchronized(this) {
            fullscreenListener(null)
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message() + " -- From line " +
                consoleMessage.lineNumber() + " of " +
                consoleMessage.sourceId()

        when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.ERROR -> Logger.e(message)
            ConsoleMessage.MessageLevel.WARNING -> Logger.w(message)
            else -> Logger.d(message)
        }

        // Returning true marks the message as handled, so the WebView does not log it again.
        return true
    }

    override fun onCreateWindow(
        webView: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // TODO: Add support here
        Logger.w("onCreateWindow() not implemented yet")
        // Defers to the base class, so no new window is created.
        return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
    }

    /**
     * Ends fullscreen when playback fails.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        synchronized(this) {
            fullscreenListener(null)
        }
        // Under the MediaPlayer contract, returning false means the error was not handled, so
        // onCompletion is called next.
        return false
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        Logger.d("geo show prompt")

        // Receives the outcome of the runtime permission request. The activity is re-read when the
        // result arrives, and the WebView is answered only if an activity is still present and not
        // finishing.
        val permissionCallback = object : IndexedCallback.Callback {
            override fun onFailure() {
                Logger.d("perms denied")

                val currentActivity = activityLifecycleMonitor.currentActivityFlow.value
                if (currentActivity != null && !currentActivity.isFinishing) {
                    // The third argument is false, so the WebView does not retain the decision for
                    // this origin.
                    callback?.invoke(origin, false, false)
                }
            }

            override fun onSuccess() {
                Logger.d("perms granted")

                val currentActivity = activityLifecycleMonitor.currentActivityFlow.value
                if (currentActivity != null && !currentActivity.isFinishing) {
                    callback?.invoke(origin, true, false)
                }
            }
        }

        var isGPSEnabled = false
        var isNetworkEnabled = false

        // With no usable activity there is nothing to show a dialog on, so the origin is denied
        // right away.
        val currentActivity = activityLifecycleMonitor.currentActivityFlow.value
        if (currentActivity == null || currentActivity.isFinishing) {
            callback?.invoke(origin, false, false)
            return
        }
        val locationManager =
            currentActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Any failure while querying providers leaves both flags false, which leads to the
        // location-services dialog below.
        try {
            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            Logger.d("GPS Provider enabled: $isGPSEnabled | Network provider enabled: $isNetworkEnabled")
        } catch (e: Exception) {
            Logger.w("error checking location availability ${e.message}")
        }

        // Location is only useful with at least one provider on. GeolocationDenyListener receives
        // the callback and origin, so the answer to the WebView comes from the dialog.
        if (!isNetworkEnabled && !isGPSEnabled) {
            // no provider is enabled (or checking failed): show the location settings dialogue.
            Logger.d("Location services are disabled, show dialog.")

            val loginRequests = GeolocationDenyListener(currentActivity, callback, origin)
            DialogUtils.showErrorDialog(
                currentActivity,
                loginRequests
            )
            return
        }

        // Once the permission is held and a provider is on, the origin is allowed with no dialog.
        if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            callback?.invoke(origin, true, false)
            Logger.d("Location permission is allowed and location services are enabled, no need for a prompt.")

            return
        } else {
            // if no permission granted, show dialog
            Logger.d("Location permission is not enabled, show dialog.")
        }

        val requestPermissionListener = LocationPermissionDialogListener(
            currentActivity,
            permissionCallback
        )
        // Attached to the "not now" button. It receives the WebView callback and origin so it can
        // answer the page.
        val denyListener = GeolocationAllowListener(currentActivity, callback, origin)

        // Dialog text depends on whether the app requires geolocation.
        val requiresLocation = AppPreferences.config()?.run {
            getBoolean("AppRequiresGeolocation", false)
        } ?: false

        val dialog: AlertDialog
        // When location is required, the rationale text depends on whether the system would still
        // show its permission prompt (allow text) or would not (block text).
        if (requiresLocation) {
            dialog = DialogUtils.createDialog(
                currentActivity,
                currentActivity.getString(R.string.location_dialog_title),
                currentActivity.getString(
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        currentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                ) R.string.location_required_rationale_geo_allow
                else R.string.location_required_rationale_geo_block
            ))
        } else {
            dialog = DialogUtils.createDialog(
                currentActivity,
                currentActivity.getString(R.string.location_dialog_title),
                currentActivity.getString(R.string.location_required_rationale_geo_optional)
            )
        }

        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            currentActivity.getString(R.string.dialog_not_now),
            denyListener
        )

        // When a rationale may be shown, the system prompt can still appear, so "continue"
        // requests the permission. Otherwise the positive button opens the app settings screen,
        // where the user can grant it by hand.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                currentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                currentActivity.getString(R.string.dialog_continue),
                requestPermissionListener
            )
        } else {
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                currentActivity.getString(R.string.dialog_settings),
                DialogUtils.openAppSettingsListener
            )
        }
        // Only the buttons close the dialog, so the user has to choose one.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onHideCustomView() {
        synchronized(this) {
            // Tells the WebView the custom view is gone before the listener drops it, then clears
            // the field so a repeated hide does nothing.
            customViewCallback?.onCustomViewHidden()
            fullscreenListener(null)
            customViewCallback = null
        }


        // Fullscreen video may rotate freely. Unless the allow_landscape resource is true,
        // portrait is locked again afterward.
        activityLifecycleMonitor.currentActivityFlow.value?.let {
            if (!it.resources.getBoolean(R.bool.allow_landscape)) {
                try {
                    // Setting the orientation can throw IllegalStateException; it is logged and
                    // the view stays as it is.
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: IllegalStateException) {
                    Logger.w("Unable to lock orientation, message: " + e.message)
                }
            }
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        Logger.d("onShowCustomView()")

        val currentActivity = activityLifecycleMonitor.currentActivityFlow.value
        if (currentActivity != null) {
            try {
                // Unspecified orientation lets the video follow the device while fullscreen.
                // Failure is only logged.
                currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } catch (e: IllegalStateException) {
                Logger.w("Unable to unlock orientation, message: " + e.message)
            }
        }

        // Kept so onHideCustomView can notify the WebView later.
        customViewCallback = callback
        fullscreenListener(view)
    }

    override fun onShowFileChooser(
        view: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?,
    ): Boolean {
        // Whether the camera permission is granted or refused, the chooser still opens. After a
        // refusal the camera check in launchBlock fails, so only the content picker is offered.
        val cameraPermRequest = object : IndexedCallback.Callback {
            override fun onSuccess() {
                Logger.w("permission granted, camera callback")

                setupMediaChooser(callback)
            }

            override fun onFailure() {
                Logger.w("user refused camera permissions")
                val currentActivity = activityLifecycleMonitor.currentActivityFlow.value
                if (currentActivity == null) {
                    Logger.e("no activity, refused camera permissions")
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        currentActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    Logger.w("show alert after permission refused")

                    Toast.makeText(
                        currentActivity,
                        R.string.permission_camera_media_rationale,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                setupMediaChooser(callback)
            }
        }

        // Without an activity or any camera, false is returned and this client does not call the
        // callback.
        val currentActivity = activityLifecycleMonitor.currentActivityFlow.value
        if (currentActivity == null
            || !currentActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        ) {
            return false
        }

        val preferences: SharedPreferences = AppPreferences.permissionPreferences()

        val perm = Manifest.permission.CAMERA
        // A camera permission that is already granted goes straight to the chooser.
        if (ContextCompat.checkSelfPermission(currentActivity, perm) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            setupMediaChooser(callback)
            return true
        }

        // A stored entry for the camera permission leads to the repeat-request path. Without one,
        // the first-request rationale dialog below is shown.
        if (preferences.contains(perm)) {
            // When the system will not prompt again, only the settings screen can grant the
            // camera. The dialog offers it, and false is returned because the callback is never
            // called on this path.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    currentActivity,
                    Manifest.permission.CAMERA
                )
            ) {
                val dialog = DialogUtils.createDialog(
                    currentActivity,
                    currentActivity.getString(R.string.permission_camera_perm_rationale_title),
                    currentActivity.getString(R.string.permission_camera_media_rationale))
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    currentActivity.getString(R.string.dialog_not_now),
                    DialogUtils.dismissListener
                )
                dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    currentActivity.getString(R.string.dialog_settings),
                    DialogUtils.openAppSettingsListener
                )
                dialog.show()
                Logger.d("camera permission blocked, show warning")
                return false
            }
            // The system may still prompt, so the permission is requested again and
            // cameraPermRequest opens the chooser on either outcome.
            PermissionHelper.requestPermissions(currentActivity, Manifest.permission.CAMERA, cameraPermRequest)
            Logger.d("camera permission request")
            return true
        }

        Logger.d("first camera permission request")

        val title = resourceProvider.getString(R.string.permission_camera_perm_rationale_title)
        val message = resourceProvider.getString(R.string.permission_camera_perm_rationale)
        // The rationale dialog's listener starts the permission request through cameraPermRequest.
        val cancelListener = CameraPermissionDialogListener(
            currentActivity,
            cameraPermRequest
        )
        DialogUtils.showAlertDialog(currentActivity, title, message, cancelListener)

        return true
    }

    private fun setupMediaChooser(mUploadMessages: ValueCallback<Array<Uri>>?) {
        Logger.i(
            "camera/image file call, file chooser for params"
        )

        coroutineScope.launchBlock(mUploadMessages)
    }

    /**
     * Collects any camera and video capture apps plus a content picker, launches them, and
     * suspends until the matching result arrives. If no result with loadingViewId is emitted, the
     * WebView callback is never called.
     */
    private fun CoroutineScope.launchBlock(mUploadMessages: ValueCallback<Array<Uri>>?) =
        launch(Dispatchers.Main) {
            val intents = ArrayList<Intent>()

            val currentActivity = activityLifecycleMonitor.getActivity()

            val pm = currentActivity.packageManager
            // Camera options are added only when a camera exists and its permission is currently
            // granted.
            val deviceHasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                    ContextCompat.checkSelfPermission(
                        currentActivity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

            val contentIntent = Intent()
            val acceptTypes = arrayOf("image/*", "video/*")
            contentIntent.setType(acceptTypes.joinToString())
            contentIntent.putExtra(
                Intent.EXTRA_MIME_TYPES, acceptTypes
            )
            contentIntent.setAction(Intent.ACTION_GET_CONTENT)

            var fileUri: Uri? = null

            if (deviceHasCamera) {
                val imageCaptureIntent =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                val imageFileIntents = queryHandlerIntents(
                    currentActivity,
                    imageCaptureIntent
                )
                if (imageFileIntents.isNotEmpty()) {
                    // The camera writes the captured image into this file.
                    val timeStamp = System.currentTimeMillis()
                    try {
                        val fileName = "camera_$timeStamp"
                        val sharedFilesDir =
                            File(currentActivity.filesDir, "shared")
                        if (!sharedFilesDir.exists()) {
                            sharedFilesDir.mkdirs()
                        }
                        val tempCacheFile = File.createTempFile(fileName, ".jpg",
                            sharedFilesDir)
                        Logger.d("new file ok " + tempCacheFile.absolutePath)
                        // The camera app writes through this content Uri, built from the app id
                        // plus ".FileAuthority", rather than through a raw file path.
                        fileUri = FileProvider.getUriForFile(currentActivity,
                            AppPreferences.applicationId() + ".FileAuthority", tempCacheFile)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        Logger.e("file exception: " + ex.message)
                    }
                    for (intent in imageFileIntents) {
                        intents.add(intent)
                        // add image capture file use to extra
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    }
                }

                val videoCaptureIntent =
                    Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                val videoFileIntents = queryHandlerIntents(
                    currentActivity,
                    videoCaptureIntent
                )
                if (videoFileIntents.isNotEmpty()) {
                    for (intent in videoFileIntents) {
                        intents.add(intent)
                    }
                }

                // The content picker is the main target. Capture apps are listed as extra initial
                // choices, with a title, only when at least one was found.
                val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                    putExtra(Intent.EXTRA_INTENT, contentIntent)
                    if (intents.isNotEmpty()) {
                        putExtra(Intent.EXTRA_TITLE, currentActivity.getString(R.string.permission_choose_file))
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())

                    }
                }

                ActivityLauncher.startForResult(currentActivity, chooserIntent, loadingViewId)
            } else {
                ActivityLauncher.startForResult(currentActivity, contentIntent, loadingViewId)
            }

            // Waits for the first result whose request code matches this launch and ignores
            // results for other requests.
            val result = activityResult.filter {
                it.requestCode == loadingViewId
            }.first()
            // A returned data Uri replaces the camera file Uri. An OK result with no data, as when
            // a capture wrote to EXTRA_OUTPUT, keeps the file Uri. Any other result code clears
            // it.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    fileUri = it
                }
            } else {
                fileUri = null
            }

            if (fileUri != null) {
                cameraUri = fileUri
            }

            // Delivers a single-item array, or null, which tells the WebView no file was chosen.
            mUploadMessages?.onReceiveValue(
                fileUri?.let {
                    arrayOf(it)
                }
            )
        }

    override fun getVideoLoadingProgressView(): View? {
        // Returns null when no activity is available, since a ProgressBar needs a context.
        return activityLifecycleMonitor.currentActivityFlow.value?.let {
            ProgressBar(it)
        }
    }

    /**
     * Returns an empty list when nothing resolves the intent. Otherwise it returns one explicit
     * copy per matching activity, leaving the passed intent unchanged.
     */
    private fun queryHandlerIntents(
        currentActivity: Activity?,
        imageCaptureIntent: Intent
    ): List<Intent> {
        var intents: List<Intent> = listOf()
        if (imageCaptureIntent.resolveActivity(
                currentActivity!!.packageManager
            ) != null
        ) {
            val listResolveInfo: List<ResolveInfo> =
                currentActivity.packageManager
                    .queryIntentActivities(imageCaptureIntent, 0)
            listResolveInfo.let {
                intents = it.map {
                    val packageName = it.activityInfo.packageName
                    Intent(imageCaptureIntent).apply {
                        component = ComponentName(it.activityInfo.packageName,
                            it.activityInfo.name)
                        setPackage(packageName)

                        // Assigning flags replaces any earlier flags and grants read and write
                        // access to Uris the intent carries, such as EXTRA_OUTPUT.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    }
                }
            }
        }

        return intents
    }

    companion object {
        /**
         * take(23) keeps the tag within Android's 23-character log tag limit, giving
         * "KurogoContentWebChromeC".
         */
        val TAG = "KurogoContentWebChromeClient".take(23)
    }
}
