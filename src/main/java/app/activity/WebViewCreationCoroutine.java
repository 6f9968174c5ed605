/*
 * Coroutine body that builds a new WebView on the captured activity and hands it to a callback.
 * The callback, section and activity are fixed at construction. create copies them into a fresh
 * instance bound to the new continuation, and f runs that instance's invokeSuspend. The section is
 * checked for null before the view is created.
 */
package app.activity;

import android.app.Activity;
import android.webkit.WebView;

import section.Section;

@S3.e_2(c = "welbemex.kurogo.activity.ActivityWebViewPauseResume$createWebViewAndPerformAction$1", f = "ActivityWebViewPauseResume.kt", l = { }, m = "invokeSuspend")
public final class WebViewCreationCoroutine extends S3.g_2 implements Z3.p_2 {
    public final Z3.l_2<WebView, M3.m_2> callback;
    public final Section section;
    public final Activity activity;

    public WebViewCreationCoroutine(Z3.l_2<? super WebView, M3.m_2> callback,
                                    Section section, Activity activity,
                                    Q3.e_2<? super WebViewCreationCoroutine> completion) {
        super(2, (Q3.e_2) completion);
        this.callback = (Z3.l_2<WebView, M3.m_2>) callback;
        this.section = section;
        this.activity = activity;
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object o, Q3.e_2<?> continuation) {
        // create ignores its argument o; the new instance reuses only the captured fields.
        WebViewCreationCoroutine coroutine =
                new WebViewCreationCoroutine(callback, section, activity, (Q3.e_2) continuation);
        return (Q3.e_2<M3.m_2>) (Q3.e_2) coroutine;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((WebViewCreationCoroutine) (Object) this.create((j4.F_2) p1, (Q3.e_2) p2)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        M3.i_2.b(object);
        // Null check on the captured section.
        this.section.getClass();
        // A new WebView is created on every run. Nothing here reuses an earlier instance.
        WebView webView = new WebView(this.activity);
        // After this call the callback holds the only reference this class creates to the WebView.
        this.callback.invoke(webView);
        return M3.m_2.a;
    }
}
