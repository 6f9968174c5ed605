/*
 * Routes content requests. Stack requests, and requests the intake turns into AddToContentStack,
 * are pushed onto a channel created with b0_2.b(4), and unhandled requests are reported to the
 * listener. A ContentRequest with no previous request first has a snapshot of the stack's contents
 * attached through copy. The constructor assigns every field before handling the optional initial
 * request, so the listener may fire during construction.
 */
package content.pipeline;

import app.content.BaseContentRequest;
import app.content.ContentRequest;
import app.content.StackContentRequest;

import intake.ContentRequestHandler;

import M3.m_2;

import Z3.l_2;

import java.util.ArrayList;
import java.util.List;

import app.flow.V_2;
import app.flow.Z_2;
import app.flow.b0_2;

public final class ContentRequestPipeline {

    public final V_2 stackState;
    public final ContentRequestHandler intake;
    public final Z_2 stack;
    public final l_2<LoadResult.NotHandled, m_2> listener;

    public ContentRequestPipeline(ContentRequestHandler contentRequestIntake, ContentRequest initialRequest, l_2<LoadResult.NotHandled, m_2> listener) {
        this.intake = contentRequestIntake;
        this.listener = listener;
        this.stack = b0_2.b(4);
        this.stackState = O.f_2.d(this.stack);

        if (initialRequest != null) {
            handle(initialRequest);
        }
    }

    public final LoadResult handle(BaseContentRequest contentRequest) {
        int size = 0;
        Z_2 stackChannel = this.stack;
        a4.l_2.e(contentRequest, "contentRequest");

        j6.a_2.a.a("handleContentRequest() " + contentRequest);
        if ((contentRequest instanceof ContentRequest) && ((ContentRequest) contentRequest).previousRequest == null) {
            ContentRequest request = (ContentRequest) contentRequest;
            Z_2 channel = this.stackState.d;
            List reverseStack;
            // Snapshot the stacked requests under the channel's lock.
            synchronized (channel) {
                size = (int) (channel.r() + (channel.m - channel.k));
                if (size == 0) {
                    reverseStack = N3.p_2.c;
                } else {
                    reverseStack = new ArrayList<Object>(size);
                    Object[] buffer = channel.j;
                    a4.l_2.b(buffer);
                    for (int i = 0; i < size; i++) {
                        // Ring-buffer indexing: masking with length minus one needs a power-of-two
                        // buffer. For example, with length 8, k at 6 and size 3, the loop reads
                        // slots 6, 7 and 0.
                        reverseStack.add(buffer[(int) (channel.k + i) & (buffer.length - 1)]);
                    }
                }
            }
            // The request is replaced by a copy built with the snapshot passed through N3.n_2.A,
            // so the routing below sees the copy.
            contentRequest = ContentRequest.copy(request, null, null, null, (BaseContentRequest) N3.n_2.A(reverseStack), 111);
        }

        LoadResult result;
        if (contentRequest instanceof StackContentRequest) {
            stackChannel.h(contentRequest);
            result = new LoadResult.AddToContentStack(contentRequest, false);
        } else if (contentRequest instanceof ContentRequest) {
            ContentRequestHandler intake = this.intake;
            ContentRequest request = (ContentRequest) contentRequest;
            if (intake.canHandle(request)) {
                result = intake.handle(request);
                if (result instanceof LoadResult.AddToContentStack) {
                    LoadResult.AddToContentStack added = (LoadResult.AddToContentStack) result;
                    // The request taken from the result is pushed, which is not necessarily the
                    // input request.
                    stackChannel.h(added.contentRequest);
                }
            } else {
                result = new LoadResult.NotHandled(request);
            }
        } else {
            // Any other BaseContentRequest subtype throws M3.e_2 here, before the listener is
            // reached.
            throw new M3.e_2();
        }


        if (result instanceof LoadResult.NotHandled) {
            // NotHandled results from the intake and those made here both reach the listener
            // before being returned.
            this.listener.invoke((LoadResult.NotHandled) result);
        }
        return result;
    }

    static {
        h4.p_2.E(23, "ContentRequestIntake");
    }
}
