/*
 * Opens kgo URLs outside the app's own content view once the request is anonymous, ready and
 * flagged with _renvitro_externalbrowser=1. Handling returns Consumed at once and does the work in
 * a coroutine that first awaits the activity and the first browser preference value. The
 * _renvitro_nativebrowser value is tried first. Only when that step does not claim the request
 * does the code fall back to the external-browser flag or to a MIME-type check on the URL.
 */
package velriren

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import app.browser.util.CustomTabsPackageResolver
import app.content.ContentRequest
import handlers.logCall
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import launcher.CustomTabsLifecycleCallbacks
import content.pipeline.LoadResult
import logging.Logger
import welbemex.kurogo.application.KurogoApplication
import app.dependencies.IntegerMappingFlow
import requesthandler.ContentRequestHandler
import app.navigation.IntentLauncher
import app.navigation.UrlHelper
import app.login.CustomTabsConnection

/**
 * Content request handler for kgo URLs carrying `_renvitro_externalbrowser=1`.
 *
 * - _renvitro_nativebrowser selects how the URL is opened (custom tab, native app or internal)
 * - _renvitro_nativeappreference determines whether to try to load a native app first
 * - _renvitro_externalbrowser determines whether to override and load in full browser
 */
class ExternalBrowserRenviTroContentRequestHandler(
    private val coroutineScope: CoroutineScope,
    val loginProvider: suspend () -> AppCompatActivity,
    private val browserPreferences: IntegerMappingFlow
): ContentRequestHandler {
    
    override fun canHandleContentRequest(contentRequest: ContentRequest): Boolean {
        val urlConfig = contentRequest.urlConfig
        // All three conditions must hold. Any other value of the flag, including its absence,
        // leaves the request to other handlers.
        val externalBrowser = urlConfig.isAnonymous && urlConfig.isReady &&
            urlConfig.getParam("_renvitro_externalbrowser") == "1"
        Logger.shared.trace("canHandleContentRequest: $externalBrowser")
        return externalBrowser
    }

    override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
        logCall(contentRequest)

        // The result below does not wait for this coroutine, so callers see the request as
        // consumed even when nothing ends up being opened.
        coroutineScope.launch {

            val activity = loginProvider.invoke()


            val urlConfig = contentRequest.urlConfig

            // Only the first value emitted by the preference flow is used. A null value makes the
            // custom tab fall back to a resource color.
            val browserModPref = browserPreferences.first()


            // Returns true when the _renvitro_nativebrowser parameter has handled the request.
            fun openExternalType(): Boolean {

                Logger.shared.log("open external type")
                // The preference is read only when isAllowedHost accepts the
                // _renvitro_nativebrowser key; otherwise the function returns false.
                if (urlConfig.isAllowedHost("_renvitro_nativebrowser")) {
                    val nativeBrowserPreference = urlConfig.getParam("_renvitro_nativebrowser");

                    // external_embedded opens a custom tab and external_app tries a native app and
                    // then the system browser. internal_page and internal claim the request
                    // without opening anything, and any other value returns false.
                    when (nativeBrowserPreference) {

                        "external_embedded" -> {
                            val title = urlConfig.description
                            Logger.shared.trace("new tab: $title")
                            val connection = CustomTabsConnection()
                            // The service is bound to this activity, and the lifecycle callbacks
                            // registered next receive the same connection.
                            connection.bindCustomTabsService(activity)

                            KurogoApplication.instance.registerActivityLifecycleCallbacks(
                                CustomTabsLifecycleCallbacks(
                                    activity,
                                    connection
                                )
                            )

                            val builder = CustomTabsIntent.Builder()

                            // A preference value from the flow wins over the app's resource color.
                            val bgColor = browserModPref ?: activity.resources.getColor(2131099719)
                            builder.setToolbarColor(bgColor)
                            builder.setShowTitle(true)

                            val tabIntent = builder.build()

                            Logger.shared.trace("open tab")

                            // The description serves as the address both for the custom tab and
                            // for the fallback below.
                            val url = Uri.parse(title)
                            val packageName =
                                CustomTabsPackageResolver.getCustomTabsPackage(activity)

                            // With no package that supports custom tabs, the description is opened
                            // through IntentLauncher instead.
                            if (packageName == null) {
                                IntentLauncher.openUrl(activity, title)
                                Logger.shared.trace("fallback to system browser for login!")
                            } else {
                                tabIntent.intent.setPackage(packageName)
                                tabIntent.launchUrl(activity, url)
                            }
                            return true
                        }

                        "external_app" -> {
                            // Native apps are tried only when isAllowedHost accepts the
                            // _renvitro_nativeappreference key.
                            if (urlConfig.isAllowedHost("_renvitro_nativeappreference")) {

                                Logger.shared.i("open native type")

                                if (ActivityLauncher.openNativeApp(activity, urlConfig)) {
                                    return true
                                } else {
                                    // try again
                                    try {
                                        // Retries with a plain ACTION_VIEW intent for the URL. A
                                        // failure to start it is logged and falls through to the
                                        // browser below.
                                        val url: Uri? = urlConfig.url
                                        val openNativeApp = Intent(Intent.ACTION_VIEW, url)
                                        activity.startActivity(openNativeApp)
                                        return true
                                    } catch (e: Exception) {
                                        Logger.shared.log("Exception in openNativeType: $e")

                                    }
                                }
                            }
                            // Reached when native apps are not allowed or both attempts failed, so
                            // every external_app path returns true.
                            IntentLauncher.openUrl(activity, urlConfig.description)
                            return true
                        }

                        "internal_page" -> {
                            return true
                        }

                        "internal" -> {
                            return true
                        }

                    }
                }
                return false
            }

            // A true result ends the coroutine and skips both fallbacks.
            if (openExternalType()) {
                return@launch
            }

            val param = urlConfig.getParam("_renvitro_externalbrowser")
            // The else branch runs only when the flag is not exactly 1.
            if (param == "1") {
                Logger.shared.trace("calling external browser")
                IntentLauncher.openUrl(activity, urlConfig.description)
            } else {

                val url = urlConfig.name

                val mime = MimeTypeMap.getSingleton()
                // The extension is taken from urlConfig.name; for example, a name ending in .pdf
                // yields pdf.
                val ext = MimeTypeMap.getFileExtensionFromUrl(url)


                if (!TextUtils.isEmpty(ext)) {

                    val type = mime.getMimeTypeFromExtension(ext)
                    // Opens externally only when the extension maps to a MIME type that is absent
                    // from SAFE_MIME_TYPES, compared in lowercase. An empty extension or an
                    // unknown type opens nothing.
                    if (!TextUtils.isEmpty(type) && !UrlHelper.SAFE_MIME_TYPES.contains(type!!.lowercase(Locale.getDefault()))) {
                        Logger.shared.trace("type guess? $type")
                        Logger.shared.trace("calling external browser")
                        IntentLauncher.openUrl(activity, urlConfig.description)
                    }
                }
            }

        }

        return LoadResult.Consumed.INSTANCE
    }



}
