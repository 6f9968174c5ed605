/*
 * Mostly static helpers around a small policy object whose kind selects its string name, and which
 * answers every subscription count with the same start value. The main helper picks a browser
 * package that both handles web VIEW intents and offers a custom tabs service, and keeps the
 * answer in a shared static field. The other helpers classify HTTP methods, read theme and
 * accessibility state, walk module includes, find a scope for a component, and accumulate values
 * into a single item or a list. Apart from the browser cache, the helpers keep no state between
 * calls.
 */
package app.browser.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.theme.TopNavigationBarTheme
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import timber.log.Timber

class CustomTabsPackageResolver(val kind: Int) : SharingStarted {

    // Starts sharing right away and never stops
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)

    /**
     * Only kind 9 has its own name; every other kind falls back to the default Object string.
     */
    override fun toString(): String = when (kind) {
        9 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }

    companion object {

        /**
         * Shared by every caller; only getCustomTabsPackage writes it, and a null value makes the
         * next call repeat the whole lookup.
         */
        @JvmField
        var cachedBrowserPackage: String? = null

        // Emits the value and then aborts the collection
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        @JvmStatic
        suspend fun <T> emitAbort(collector: FlowCollector<T>, value: T) {
            collector.emit(value)
            // The throw comes after the emit, so the collector always receives the value and no
            // code after this call runs; the exception carries the collector.
            throw kotlinx.coroutines.flow.internal.AbortFlowException(collector)
        }

        @JvmStatic
        fun addBackPressedCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: (Any?) -> Unit) {
            dispatcher.addCallback(owner, onBackPressed = onBackPressed)
        }

        // Collects the modules and, recursively, the modules they include
        @OptIn(KoinInternalApi::class)
        @JvmStatic
        fun flatten(modules: List<Module>, result: LinkedHashSet<Module>) {
            // Each module is added before its includes, depth-first, so the LinkedHashSet keeps
            // that visiting order and drops repeats.
            for (module in modules) {
                result.add(module)
                flatten(module.includedModules, result)
            }
        }

        @OptIn(KoinInternalApi::class)
        @JvmStatic
        fun getKoinScope(callbacks: ComponentCallbacks): Scope {
            // Three component types that supply their own scope are checked in this order;
            // anything else falls back to the global Koin instance in GlobalContext, throwing
            // IllegalStateException when it is null.
            if (callbacks is AndroidScopeComponent) {
                return callbacks.scope
            }
            if (callbacks is KoinScopeComponent) {
                return callbacks.scope
            }
            if (callbacks is KoinComponent) {
                return callbacks.getKoin().scopeRegistry.rootScope
            }
            val koin: Koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            return koin.scopeRegistry.rootScope
        }

        /**
         * Returns the package name of an installed browser that also supports custom tabs.
         */
        @JvmStatic
        fun getCustomTabsPackage(context: AppCompatActivity): String? = cachedBrowserPackage ?: run {
            // Any cached non-null package is returned without querying; because a null result is
            // cached as null, the lookup reruns on every call until a package is found.
            val pm: PackageManager = context.packageManager
            val mainIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            val defaultInfo = pm.resolveActivity(mainIntent, 0)
            val defaultViewHandlerPackage: String?
            if (defaultInfo != null) {
                defaultViewHandlerPackage = defaultInfo.activityInfo.packageName
                Timber.d("default handler $defaultViewHandlerPackage")
            } else {
                defaultViewHandlerPackage = null
            }

            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()

            // Each web handler is probed by pinning the custom tabs service intent to its package;
            // only packages where resolveService finds a match are kept, in query order.
            pm.queryIntentActivities(mainIntent, 0).forEach { resolveInfo ->
                Intent().apply {
                    action = "android.support.customtabs.action.CustomTabsService"
                    `package` = resolveInfo.activityInfo.packageName
                    if (pm.resolveService(this, 0) != null) {
                        packagesSupportingCustomTabs.add(resolveInfo.activityInfo.packageName)
                        Timber.d("add pkg ${resolveInfo.activityInfo.packageName}")
                    }
                }
            }

            // With no candidate the result is null, and with exactly one that package is chosen
            // without looking at the default handler.
            if (packagesSupportingCustomTabs.isEmpty()) {
                cachedBrowserPackage = null
            } else if (packagesSupportingCustomTabs.size == 1) {
                cachedBrowserPackage = packagesSupportingCustomTabs[0]
            } else {
                // With several candidates the default handler wins only when it is a candidate and
                // no resolved activity has a filter with both data authorities and data paths. For
                // example, with candidates A and B, default B and no such filter, B is chosen.
                var hasSpecializedHandler = false
                if (!TextUtils.isEmpty(defaultViewHandlerPackage)) {
                    try {
                        val result = context.packageManager.queryIntentActivities(mainIntent, PackageManager.GET_RESOLVED_FILTER)
                        if (result != null && result.isNotEmpty()) {
                            for (info in result) {
                                val filter: IntentFilter? = info.filter
                                if (filter != null && filter.countDataAuthorities() != 0 &&
                                    filter.countDataPaths() != 0 && info.activityInfo != null) {
                                    hasSpecializedHandler = true
                                    break
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        Timber.e("Runtime exception while getting specialized handlers")
                    }
                    if (!hasSpecializedHandler && packagesSupportingCustomTabs.contains(defaultViewHandlerPackage)) {
                        cachedBrowserPackage = defaultViewHandlerPackage
                    }
                }

                // Otherwise a fixed preference order applies; if none of these four is installed,
                // the result stays null even though candidates exist.
                if (cachedBrowserPackage == null) {
                    if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        cachedBrowserPackage = "com.android.chrome"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                        cachedBrowserPackage = "com.chrome.beta"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        cachedBrowserPackage = "com.chrome.dev"
                    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                        cachedBrowserPackage = "com.google.android.apps.chrome"
                    }
                }
            }

            Timber.d("returning $cachedBrowserPackage")

            cachedBrowserPackage
        }

        @JvmStatic
        fun invalidatesCache(method: String): Boolean {
            // The comparison is exact and case-sensitive, so "post" returns false.
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" ||
                method == "MOVE"
        }

        @JvmStatic
        fun isDarkTheme(theme: TopNavigationBarTheme?): Boolean {
            // A null theme or style yields null, which is not "dark"; the English locale keeps the
            // lowercasing independent of the device locale.
            val style = theme?.iconStyle?.lowercase(Locale.ENGLISH)
            return style == "dark"
        }

        @JvmStatic
        fun isSpokenFeedbackEnabled(context: Context): Boolean {
            try {
                // Any throwable from the lookup leads to false; the result is true only when at
                // least one enabled service offers spoken feedback.
                val accessibilityManager = context.getSystemService(AccessibilityManager::class.java)
                if (accessibilityManager != null) {
                    val services = accessibilityManager.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_SPOKEN
                    )
                    if (services != null && services.isNotEmpty()) {
                        return true
                    }
                }
            } catch (e: Throwable) {
                // Treated as no spoken feedback service being enabled
            }
            return false
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // Every method except exact "GET" and "HEAD" permits a body, including unknown and
            // lowercase names.
            return method != "GET" && method != "HEAD"
        }

        // Holds a single element as is and several elements in an ArrayList
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun appendToListOrSingle(current: Any?, element: Any?): Any? {
            // Traced: null plus x gives x; x plus y gives a new list [x, y]; that list plus z is
            // changed in place and returned.
            if (current == null) {
                return element
            }
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(element)
                return current
            }
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(element)
            return list
        }

        // Decodes a value packed into two consecutive characters
        @JvmStatic
        fun decodeCharPair(index: Int, text: String): Int = (text[index].code shl 7) + text[index + 1].code
    }
}
