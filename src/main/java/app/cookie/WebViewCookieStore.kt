package app.cookie

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.Collections

/**
 * The WebView's cookies (the app's session: the pages and the API share them) seen as a
 * [java.net.CookieStore]. The WebView cannot list all its cookies, so [getCookies] and [getURIs] cover
 * the addresses this store was asked about.
 */
class WebViewCookieStore : CookieStore {
    private val uris: MutableSet<URI> = Collections.synchronizedSet(LinkedHashSet())

    private val manager: android.webkit.CookieManager
        get() = CookieStore2.getWebViewCookieManager()

    override fun add(uri: URI?, cookie: HttpCookie) {
        val address = uri ?: return
        uris.add(address)
        manager.setCookie(address.toString(), cookie.toString())
    }

    override fun get(uri: URI): List<HttpCookie> {
        uris.add(uri)
        val header = manager.getCookie(uri.toString()) ?: return emptyList()
        return header.split(";").mapNotNull { pair ->
            val name = pair.substringBefore('=').trim()
            if (name.isEmpty()) null else HttpCookie(name, pair.substringAfter('=', "").trim())
        }
    }

    override fun getCookies(): List<HttpCookie> = synchronized(uris) { uris.toList() }.flatMap { get(it) }

    override fun getURIs(): List<URI> = synchronized(uris) { uris.toList() }

    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        val address = uri ?: return false
        if (get(address).none { it.name == cookie.name }) {
            return false
        }
        manager.setCookie(address.toString(), "${cookie.name}=; Max-Age=0")
        return true
    }

    override fun removeAll(): Boolean {
        manager.removeAllCookies(null)
        manager.flush()
        uris.clear()
        return true
    }
}
