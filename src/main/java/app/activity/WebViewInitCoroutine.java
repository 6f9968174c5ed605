/*
 * Coroutine body run for each ActivityLifecycleMonitor.LifecycleEvent. On FirstEnteringForeground it
 * launches a WebViewCreationCoroutine for that event's activity with a WebViewJsonMapper(1)
 * callback. On LastEnteringBackground it does the same with a BridgeFunction(2) callback. create
 * stores the incoming event in the event field of a fresh instance that shares the same section,
 * and invoke chains create and invokeSuspend. Any other event, including null, throws
 * NoWhenBranchMatchedException.
 */
package app.activity;

import android.app.Activity;

import content.viewmodel.WebViewJsonMapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.bottomnav.BridgeFunction;

import section.Section;

@DebugMetadata(c = "welbemex.kurogo.activity.ActivityWebViewPauseResume$init$1", f = "ActivityWebViewPauseResume.kt", l = { }, m = "invokeSuspend")
public final class WebViewInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final Section section;

    public WebViewInitCoroutine(Section section,
                                Continuation<? super WebViewInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.section = section;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewInitCoroutine coroutine = new WebViewInitCoroutine(this.section, (Continuation) continuation);
        // The event arrives through create rather than the constructor, so each run works on its
        // own instance.
        coroutine.event = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewInitCoroutine) (Object) this.create((ActivityLifecycleMonitor.LifecycleEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        ActivityLifecycleMonitor.LifecycleEvent plugin;
        plugin = (ActivityLifecycleMonitor.LifecycleEvent) this.event;
        if (plugin instanceof ActivityLifecycleMonitor.LifecycleEvent.FirstEnteringForeground) {
            Activity activity = ((ActivityLifecycleMonitor.LifecycleEvent.FirstEnteringForeground) plugin).getActivity();
            WebViewJsonMapper action = new WebViewJsonMapper(1);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Launched in GlobalScope on Dispatchers.getMain(). This body then returns without
            // waiting for the WebView work.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new WebViewCreationCoroutine(action, this.section, activity, null));
        } else {
            if (!(plugin instanceof ActivityLifecycleMonitor.LifecycleEvent.LastEnteringBackground)) {
                // Reached for null too, because a null event fails both instanceof checks.
                throw new NoWhenBranchMatchedException();
            }
            Activity activity = ((ActivityLifecycleMonitor.LifecycleEvent.LastEnteringBackground) plugin).getActivity();
            BridgeFunction action = new BridgeFunction(2);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Same launch as the foreground branch; only the activity source and the callback
            // differ.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new WebViewCreationCoroutine(action, this.section, activity, null));
        }

        return Unit.INSTANCE;
    }

}
