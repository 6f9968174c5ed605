/*
 * Routes content requests. Stack requests, and requests the intake turns into AddToContentStack,
 * are pushed onto a MutableSharedFlow that replays the last one, and unhandled requests are
 * reported to the listener. A ContentRequest with no previous request first has a snapshot of the
 * stack's contents attached through copy. The constructor assigns every field before handling the optional initial
 * request, so the listener may fire during construction.
 */
package content.pipeline;

import app.content.BaseContentRequest;
import app.content.ContentRequest;
import app.content.StackContentRequest;

import requesthandler.ContentRequestHandler;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import timber.log.Timber;

public final class ContentRequestPipeline {

    public final SharedFlow stackState;
    public final ContentRequestHandler intake;
    public final MutableSharedFlow stack;
    public final Function1<LoadResult.NotHandled, Unit> listener;

    public ContentRequestPipeline(ContentRequestHandler contentRequestIntake, ContentRequest initialRequest, Function1<LoadResult.NotHandled, Unit> listener) {
        this.intake = contentRequestIntake;
        this.listener = listener;
        this.stack = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.SUSPEND);
        this.stackState = FlowKt.asSharedFlow(this.stack);

        if (initialRequest != null) {
            handle(initialRequest);
        }
    }

    public final LoadResult handle(BaseContentRequest contentRequest) {
        MutableSharedFlow stackChannel = this.stack;
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");

        Timber.d("handleContentRequest() " + contentRequest);
        if ((contentRequest instanceof ContentRequest) && ((ContentRequest) contentRequest).previousRequest == null) {
            ContentRequest request = (ContentRequest) contentRequest;
            // Snapshot of the stacked requests the flow replays.
            List reverseStack = this.stackState.getReplayCache();
            // The request is replaced by a copy built with the first request of the snapshot, so
            // the routing below sees the copy.
            contentRequest = ContentRequest.copy(request, null, null, null, (BaseContentRequest) CollectionsKt.firstOrNull(reverseStack), 111);
        }

        LoadResult result;
        if (contentRequest instanceof StackContentRequest) {
            stackChannel.tryEmit(contentRequest);
            result = new LoadResult.AddToContentStack(contentRequest, false);
        } else if (contentRequest instanceof ContentRequest) {
            ContentRequestHandler intake = this.intake;
            ContentRequest request = (ContentRequest) contentRequest;
            if (intake.canHandleContentRequest(request)) {
                result = intake.handleContentRequest(request);
                if (result instanceof LoadResult.AddToContentStack) {
                    LoadResult.AddToContentStack added = (LoadResult.AddToContentStack) result;
                    // The request taken from the result is pushed, which is not necessarily the
                    // input request.
                    stackChannel.tryEmit(added.contentRequest);
                }
            } else {
                result = new LoadResult.NotHandled(request);
            }
        } else {
            // Any other BaseContentRequest subtype throws NoWhenBranchMatchedException here, before
            // the listener is reached.
            throw new NoWhenBranchMatchedException();
        }


        if (result instanceof LoadResult.NotHandled) {
            // NotHandled results from the intake and those made here both reach the listener
            // before being returned.
            this.listener.invoke((LoadResult.NotHandled) result);
        }
        return result;
    }

    static {
        StringsKt.take("ContentRequestIntake", 23);
    }
}
