/*
 * Coroutine body that builds a new WebView on the captured activity and hands it to a callback.
 * The callback, section and activity are fixed at construction. create copies them into a fresh
 * instance bound to the new continuation, and invoke runs that instance's invokeSuspend. The section
 * is checked for null before the view is created.
 */
package app.activity;

import android.app.Activity;
import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import section.Section;

@DebugMetadata(c = "welbemex.kurogo.activity.ActivityWebViewPauseResume$createWebViewAndPerformAction$1", f = "ActivityWebViewPauseResume.kt", l = { }, m = "invokeSuspend")
public final class WebViewCreationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<WebView, Unit> callback;
    public final Section section;
    public final Activity activity;

    public WebViewCreationCoroutine(Function1<? super WebView, Unit> callback,
                                    Section section, Activity activity,
                                    Continuation<? super WebViewCreationCoroutine> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<WebView, Unit>) callback;
        this.section = section;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // create ignores its argument o; the new instance reuses only the captured fields.
        WebViewCreationCoroutine coroutine =
                new WebViewCreationCoroutine(callback, section, activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WebViewCreationCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Null check on the captured section.
        this.section.getClass();
        // A new WebView is created on every run. Nothing here reuses an earlier instance.
        WebView webView = new WebView(this.activity);
        // After this call the callback holds the only reference this class creates to the WebView.
        this.callback.invoke(webView);
        return Unit.INSTANCE;
    }
}
