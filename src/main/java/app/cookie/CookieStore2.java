package app.cookie;

import http.CookieStorage;
import http.ParsedCookie;
import http.ParsedUrl;

import collections.CollectionUtils;
import collections.EmptyList;
import collections.Maps;

import lambdas.SuspendLambda;

import suspension.ContinuationUtils;
import suspension.CoroutineSingletons;

import base.Pair;
import base.Unit;

import coroutines.SafeContinuation;

import checks.Intrinsics;

import text.StringsKt;

import scopes.AppCoroutineScope;

import launcher.CoroutineLauncher;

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

public final class CookieStore2 implements CookieStorage {
    public static final CookieStore2 instance;
    public static final CookieItemRepository repository;

    static {
        instance = new CookieStore2();
        CookieItemRepository cookieItemRepository = new CookieItemRepository(new ProviderFactory(0));
        repository = cookieItemRepository;
        CookieHandler.setDefault(new CookieManagerAdapter(getWebViewCookieManager()));
    }

    public static Object removeAllCookies(SuspendLambda suspendLambda) {
        SafeContinuation continuation = new SafeContinuation(ContinuationUtils.intercepted(suspendLambda));
        RemoveAllCookiesTask removeAllCookiesTask = new RemoveAllCookiesTask(continuation);
        Looper looperMyLooper = Looper.myLooper();
        if (looperMyLooper == null) {
            looperMyLooper = Looper.getMainLooper();
        }
        new Handler(looperMyLooper).post(new DeferredTask(removeAllCookiesTask, 0));
        Object result = continuation.getOrThrow();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static android.webkit.CookieManager getWebViewCookieManager() {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance(...)");
        return cookieManager;
    }

    public static LinkedHashMap groupByUrl(HashSet persistedCookies) {
        int size = Maps.mapCapacity(CollectionUtils.sizeOrDefault(persistedCookies));
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        Iterator it = persistedCookies.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            linkedHashMap.put(next, instance.loadCookies((ParsedUrl) next));
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(Maps.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            ParsedUrl parsedUrl = (ParsedUrl) entry.getKey();
            Iterable<ParsedCookie> iterable = (Iterable) entry.getValue();
            ArrayList arrayList = new ArrayList();
            for (ParsedCookie cookie : iterable) {
                CookieItemRepository cookieItemRepository = repository;
                String name = cookie.name;
                CookieItem cookieItem;
                synchronized (cookieItemRepository) {
                    CookieItemData data = cookieItemRepository.data;
                    synchronized (data.items) {
                        cookieItem = CookieItemData.findCookie(data.items, parsedUrl, name);
                    }
                }
                // Rebuild the cookie from its stored Set-Cookie header
                ParsedCookie storedCookie = cookieItem != null ? ParsedCookie.Parser.parse(parsedUrl, cookieItem.setCookieHeader) : null;
                if (storedCookie != null) {
                    arrayList.add(storedCookie);
                }
            }
            linkedHashMap2.put(key, arrayList);
        }
        return linkedHashMap2;
    }

    @Override
    public final synchronized List<ParsedCookie> loadCookies(ParsedUrl url) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(url, "url");
        String cookie = getWebViewCookieManager().getCookie(url.url);
        if (cookie == null) {
            return EmptyList.INSTANCE;
        }
        Iterable parts = (Iterable) StringsKt.split(cookie, new String[]{";"});
        ArrayList arrayList2 = new ArrayList();
        Iterator it = parts.iterator();
        while (true) {
            if (!it.hasNext()) {
                arrayList = arrayList2;
                break;
            }
            ParsedCookie parsedCookie = ParsedCookie.Parser.parse(url, (String) it.next());
            if (parsedCookie != null) {
                arrayList2.add(parsedCookie);
            }
        }
        return arrayList;
    }

    public final synchronized void persistCookies(HashSet persistedCookies, ResumeCallback resumeCallback) {
        LinkedHashMap grouped = groupByUrl(persistedCookies);
        ArrayList arrayList = new ArrayList(grouped.size());
        Iterator it = grouped.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(new Pair(entry.getKey(), new ArrayList((Collection) entry.getValue())));
        }
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new ClearAllExceptCoroutine(arrayList, resumeCallback, null), 3);
    }

    @Override
    public final synchronized void saveCookies(ParsedUrl url, List<ParsedCookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        setCookies(url, cookies);
        android.webkit.CookieManager cookieManager = getWebViewCookieManager();
        cookieManager.flush();
    }

    public final synchronized void setCookies(ParsedUrl url, List<ParsedCookie> cookies) {
        Iterator it = cookies.iterator();
        while (it.hasNext()) {
            ParsedCookie cookie = (ParsedCookie) it.next();
            getWebViewCookieManager().setCookie(url.url, cookie.toString());
            repository.addCookieItem(new CookieItem(cookie.domain + cookie.path, cookie.name, cookie.toString()));
        }
    }
}
