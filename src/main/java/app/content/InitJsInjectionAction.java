/*
 * A suspend lambda bound to a PipelineController that takes a JavaScript string and runs it in the
 * controller's current web content, if there is any. create copies the lambda with the string
 * stored in script, invoke builds that copy and runs it at once, and invokeSuspend does the work.
 */
package app.content;

import content.viewmodel.EvaluateJavaScriptJob;
import content.viewmodel.WebViewViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InitJsInjectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PipelineController controller;
    public Object script;

    public InitJsInjectionAction(PipelineController pipelineController, Continuation<? super InitJsInjectionAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = pipelineController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        InitJsInjectionAction initJsInjectionAction = new InitJsInjectionAction(this.controller, (Continuation) continuation2);
        initJsInjectionAction.script = obj;
        return (Continuation<Unit>) (Continuation) initJsInjectionAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets a new instance, so script is never shared between calls.
        return ((InitJsInjectionAction) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown before anything else happens.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.script;
        WebViewViewModel currentContent = this.controller.currentContent();
        // With no current content the script is dropped, and the lambda still returns Unit.
        if (currentContent != null) {
            Intrinsics.checkNotNullParameter(str, "js");
            // The evaluation is launched in the content's own scope and not awaited, so this
            // lambda returns before the script has run.
            BuildersKt.launch(currentContent.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EvaluateJavaScriptJob(currentContent, str, null));
        }
        return Unit.INSTANCE;
    }
}
