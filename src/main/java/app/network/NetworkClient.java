package app.network;

import A5.A_2;
import A5.C_2;
import A5.G_2;

import K3.y_2;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.auth.AppPreferences;
import app.cookie.CookieStore2;
import app.site.KurogoSite;
import welbemex.kurogo.application.KurogoApplication;

public final class NetworkClient {
    public static A_2 client;

    public final K3.s_2 createService() {
        Context application = KurogoApplication.instance;
        if (application == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context appContext = application.getApplicationContext();
        
        A_2.a_2 builder = new A_2.a_2();
        builder.l = HttpClientFactory.createCache(KurogoApplication.instance);
        builder.k = CookieStore2.instance;
        TimeUnit unit = TimeUnit.SECONDS;
        a4.l_2.e(unit, "unit");
        builder.t = B5.h_2.b(45L);
        a4.l_2.e(unit, "unit");
        builder.v = B5.h_2.b(15L);
        a4.l_2.e(unit, "unit");
        builder.u = B5.h_2.b(30L);
        builder.i = true;
        A_2 okHttpClient = new A_2(builder);
        client = okHttpClient;

        HeaderInterceptor interceptor = new HeaderInterceptor();
        K3.m_2 cache = new K3.m_2(appContext);
        K3.t_2 cookieJar = new K3.t_2();
        y_2 h2oCookieManager = new y_2(cache);
        K3.h_2 networkRequester = new K3.h_2(appContext, cookieJar, K3.s_2.i, interceptor, cache, h2oCookieManager);
        K3.s_2 service = new K3.s_2(appContext, networkRequester, cache, h2oCookieManager);
        return service;
    }

    public final class HeaderInterceptor implements K3.i_2 {
        @Override
        public final G_2 a(C_2 chain) throws IOException {
            C_2 originalRequest = chain;
            C_2.a_2 newRequestBuilder = originalRequest.a();
            
            if (KurogoSite.baseUrl != null) {
                newRequestBuilder.b("X-Kurogo-BaseURL", KurogoSite.baseUrl);
            }
            if (KurogoSite.device != null) {
                newRequestBuilder.b("X-Kurogo-Device", KurogoSite.device);
            }
            if (KurogoSite.baseUrl != null) {
                newRequestBuilder.b("X-Kurogo-BaseURL", KurogoSite.baseUrl);
                if (KurogoSite.device != null) {
                    newRequestBuilder.b("X-Kurogo-Device", KurogoSite.device);
                }
            }
            newRequestBuilder.b("User-Agent", AppPreferences.getUserAgent());
            newRequestBuilder.b("X-Kurogo-Navigation-Version", "3");
            newRequestBuilder.b("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");

            C_2 newRequest = new C_2(newRequestBuilder);
            G_2 response = client.a(newRequest).f();
            return response;
        }
    }
}
