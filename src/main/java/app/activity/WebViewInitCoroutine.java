/*
 * Coroutine body run for each ForegroundTracker.LifecycleEvent. On FirstEnteringForeground it
 * launches a WebViewCreationCoroutine for that event's activity with a WebViewJsonMapper(1)
 * callback. On LastEnteringBackground it does the same with a BridgeFunction(2) callback. create
 * stores the incoming event in the event field of a fresh instance that shares the same section,
 * and f chains create and invokeSuspend. Any other event, including null, throws M3.e_2.
 */
package app.activity;

import android.app.Activity;

import content.viewmodel.WebViewJsonMapper;

import app.bottomnav.BridgeFunction;

import section.Section;

@S3.e_2(c = "welbemex.kurogo.activity.ActivityWebViewPauseResume$init$1", f = "ActivityWebViewPauseResume.kt", l = { }, m = "invokeSuspend")
public final class WebViewInitCoroutine extends S3.g_2 implements Z3.p_2 {
    public Object event;
    public final Section section;

    public WebViewInitCoroutine(Section section,
                                Q3.e_2<? super WebViewInitCoroutine> continuation) {
        super(2, (Q3.e_2) continuation);
        this.section = section;
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        WebViewInitCoroutine coroutine = new WebViewInitCoroutine(this.section, (Q3.e_2) continuation);
        // The event arrives through create rather than the constructor, so each run works on its
        // own instance.
        coroutine.event = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) coroutine;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((WebViewInitCoroutine) (Object) this.create((ForegroundTracker.LifecycleEvent) obj, (Q3.e_2) obj2)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        M3.i_2.b(object);
        ForegroundTracker.LifecycleEvent plugin;
        plugin = (ForegroundTracker.LifecycleEvent) this.event;
        if (plugin instanceof ForegroundTracker.LifecycleEvent.FirstEnteringForeground) {
            Activity activity = ((ForegroundTracker.LifecycleEvent.FirstEnteringForeground) plugin).activity;
            WebViewJsonMapper action = new WebViewJsonMapper(1);
            q4.c_2 dispatcher = j4.U_2.a;
            // Handed to k3.b_2.d with j4.h0_2.c and o4.r_2.a. This body then returns without
            // waiting for the WebView work.
            k3.b_2.d(j4.h0_2.c, o4.r_2.a, null,
                    new WebViewCreationCoroutine(action, this.section, activity, null), 2);
        } else {
            if (!(plugin instanceof ForegroundTracker.LifecycleEvent.LastEnteringBackground)) {
                // Reached for null too, because a null event fails both instanceof checks.
                throw new M3.e_2();
            }
            Activity activity = ((ForegroundTracker.LifecycleEvent.LastEnteringBackground) plugin).activity;
            BridgeFunction action = new BridgeFunction(2);
            q4.c_2 dispatcher = j4.U_2.a;
            // Same launch as the foreground branch; only the activity source and the callback
            // differ.
            k3.b_2.d(j4.h0_2.c, o4.r_2.a, null,
                    new WebViewCreationCoroutine(action, this.section, activity, null), 2);
        }

        return M3.m_2.a;
    }

}
