/*
 * Acts as OkHttp's cookie jar, backed by the WebView cookie manager and mirrored into a persisted
 * CookieItemRepository. Responses write each cookie to both stores, and requests read WebView's
 * cookie string. The remove methods post a task to a Looper and suspend until a WebView callback
 * resumes them. persistCookies rebuilds each URL's cookies from the repository's stored headers
 * and hands them to a background coroutine. Loading the class also installs a CookieManagerAdapter
 * as the process-wide CookieHandler.
 */
package app.cookie;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import android.os.Handler;
import android.os.Looper;

import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CookieStore2 implements CookieJar {
    public static final CookieStore2 instance;
    public static final CookieItemRepository repository;

    static {
        // instance is assigned before the repository, and groupByUrl reads instance for loading.
        instance = new CookieStore2();
        // Kind 0 makes the repository read and write the global preferences.
        CookieItemRepository cookieItemRepository = new CookieItemRepository(new ProviderFactory(0));
        repository = cookieItemRepository;
        // From here on, java.net HTTP code in the process gets WebView cookies through the default
        // handler.
        CookieHandler.setDefault(new CookieManagerAdapter(getWebViewCookieManager()));
    }

    /**
     * Suspends the caller until WebView has removed every cookie. CookieClearCallback resumes the
     * continuation, so the caller continues only after the repository is cleared too.
     */
    public static Object removeAllCookies(Continuation suspendLambda) {
        SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(suspendLambda));
        RemoveAllCookiesTask removeAllCookiesTask = new RemoveAllCookiesTask(continuation);
        // The task is posted to the current thread's Looper, or to the main Looper when this
        // thread has none.
        Looper looperMyLooper = Looper.myLooper();
        if (looperMyLooper == null) {
            looperMyLooper = Looper.getMainLooper();
        }
        new Handler(looperMyLooper).post(new DeferredTask(removeAllCookiesTask, 0));
        // getOrThrow returns COROUTINE_SUSPENDED if not resumed yet, which is passed up; otherwise
        // the call completes with Unit.
        Object result = continuation.getOrThrow();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Same flow as removeAllCookies but removes only session cookies, and SessionFlushCallback
     * leaves the repository untouched.
     */
    public static Object removeSessionCookies(Continuation suspendLambda) {
        SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(suspendLambda));
        Looper looperMyLooper = Looper.myLooper();
        if (looperMyLooper == null) {
            looperMyLooper = Looper.getMainLooper();
        }
        new Handler(looperMyLooper).post(new DeferredTask(new RemoveSessionCookiesTask(continuation), 0));
        Object result = continuation.getOrThrow();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static android.webkit.CookieManager getWebViewCookieManager() {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance(...)");
        return cookieManager;
    }

    /**
     * For each URL, takes the cookie names WebView holds now and replaces each with the cookie
     * parsed from the repository's stored Set-Cookie header; names without a stored item are
     * dropped. Example: WebView has sid and tmp for a URL and the repository holds only sid, so
     * the URL maps to [sid].
     */
    public static LinkedHashMap groupByUrl(HashSet persistedCookies) {
        // Initial capacity comes from the set size, with a floor of 16.
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(persistedCookies, 10));
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        Iterator it = persistedCookies.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // loadForRequest is synchronized on instance, so this call takes that monitor.
            linkedHashMap.put(next, instance.loadForRequest((HttpUrl) next));
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            HttpUrl parsedUrl = (HttpUrl) entry.getKey();
            Iterable<Cookie> iterable = (Iterable) entry.getValue();
            ArrayList arrayList = new ArrayList();
            for (Cookie cookie : iterable) {
                CookieItemRepository cookieItemRepository = repository;
                String name = cookie.name();
                CookieItem cookieItem;
                // Repository lock then item-set lock, matching addCookieItem's order.
                synchronized (cookieItemRepository) {
                    CookieItemData data = cookieItemRepository.data;
                    synchronized (data.items) {
                        cookieItem = CookieItemData.findCookie(data.items, parsedUrl, name);
                    }
                }
                // Rebuild the cookie from its stored Set-Cookie header
                Cookie storedCookie = cookieItem != null ? Cookie.parse(parsedUrl, cookieItem.setCookieHeader) : null;
                // Cookie.parse returns null for a header it rejects for this URL, so such items
                // are skipped.
                if (storedCookie != null) {
                    arrayList.add(storedCookie);
                }
            }
            linkedHashMap2.put(key, arrayList);
        }
        return linkedHashMap2;
    }

    @Override
    public final synchronized List<Cookie> loadForRequest(HttpUrl url) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(url, "url");
        String cookie = getWebViewCookieManager().getCookie(url.toString());
        // No cookies in WebView for this URL gives an empty list.
        if (cookie == null) {
            return CollectionsKt.emptyList();
        }
        Iterable parts = (Iterable) StringsKt.split(cookie, new String[]{";"}, false, 0);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = parts.iterator();
        while (true) {
            if (!it.hasNext()) {
                arrayList = arrayList2;
                break;
            }
            Cookie parsedCookie = Cookie.parse(url, (String) it.next());
            if (parsedCookie != null) {
                arrayList2.add(parsedCookie);
            }
        }
        return arrayList;
    }

    /**
     * Snapshots each URL's cookie list as a Pair of URL and copied list, then launches
     * ClearAllExceptCoroutine on GlobalScope with those pairs and resumeCallback. It returns
     * without waiting for the coroutine.
     */
    public final synchronized void persistCookies(HashSet persistedCookies, ResumeCallback resumeCallback) {
        LinkedHashMap grouped = groupByUrl(persistedCookies);
        ArrayList arrayList = new ArrayList(grouped.size());
        Iterator it = grouped.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(new Pair(entry.getKey(), new ArrayList((Collection) entry.getValue())));
        }
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearAllExceptCoroutine(arrayList, resumeCallback, null));
    }

    @Override
    public final synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        setCookies(url, cookies);
        android.webkit.CookieManager cookieManager = getWebViewCookieManager();
        cookieManager.flush();
    }

    /**
     * Each cookie goes to WebView under the request URL and to the repository keyed by domain plus
     * path, e.g. example.com and /app give "example.com/app". Every addCookieItem call rewrites
     * the whole stored list.
     */
    public final synchronized void setCookies(HttpUrl url, List<Cookie> cookies) {
        Iterator it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = (Cookie) it.next();
            getWebViewCookieManager().setCookie(url.toString(), cookie.toString());
            repository.addCookieItem(new CookieItem(cookie.domain() + cookie.path(), cookie.name(), cookie.toString()));
        }
    }
}
