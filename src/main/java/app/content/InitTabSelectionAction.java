/*
 * A suspend lambda bound to a PipelineController that ignores its ViewModel argument and may
 * reopen the current web content's page at each call. The page is reopened only when the pipeline
 * view model at the active index is not loading content and the current content's page options set
 * refreshOnReturn.
 */
package app.content;

import androidx.lifecycle.ViewModel;
import app.network.PageOptions;
import content.viewmodel.WebViewViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class InitTabSelectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PipelineController controller;

    public InitTabSelectionAction(PipelineController pipelineController, Continuation<? super InitTabSelectionAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = pipelineController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new InitTabSelectionAction(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitTabSelectionAction) (Object) create((ViewModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        // getOrNull returns null when activeIndex lies outside activePipeline, and that counts as
        // not loading, e.g. index 1 with one entry leaves z false so refreshOnReturn alone
        // decides.
        PipelineController.PipelineViewModel pipelineViewModel = (PipelineController.PipelineViewModel) CollectionsKt.getOrNull((List) this.controller.activePipeline, ((PipelineState) this.controller.pipelineState.getValue()).activeIndex);
        if (pipelineViewModel != null && pipelineViewModel.isLoadingContent) {
            z = true;
        }
        // With no current content nothing happens and Unit is returned.
        WebViewViewModel currentContent = this.controller.currentContent();
        if (currentContent != null) {
            PageOptions settingsEntry;
            // Content of a pipeline that is still loading is not reloaded
            if (z) {
                settingsEntry = null;
            } else {
                settingsEntry = currentContent.config.pageOptions;
            }
            // Null page options, from the loading case or from the config itself, skip the reopen.
            if (settingsEntry != null && settingsEntry.refreshOnReturn) {
                // openPage gets no explicit target and the default stack manipulation, the same
                // call the tab sync action makes without conditions.
                currentContent.openPage(null, ContentStackManipulation.Default.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
