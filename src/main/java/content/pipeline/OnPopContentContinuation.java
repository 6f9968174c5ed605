/*
 * Carries the suspended state of ContentRequestPipelineCreator.onPopContent: result, label, and
 * the saved me and pipeline values. On resume, invokeSuspend stores the result and sets label's
 * sign bit. It then calls onPopContent again with null arguments and this object, following the
 * usual Kotlin coroutine pattern.
 */
package content.pipeline;

import stack.StackChange;
import stack.ViewModelLookup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation of {@link ContentRequestPipelineCreator}'s configureStack (formerly onPopContent). */
@DebugMetadata(c = "welbemex.kurogo.content.pipeline.ContentRequestPipelineCreator", f = "ContentRequestPipelineCreator.kt", l = {91}, m = "onPopContent")
public final class OnPopContentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentRequestPipelineCreator owner;
    public StackChange me;
    public ViewModelLookup lookup;
    public ContentRequestPipeline pipeline;

    public OnPopContentContinuation(ContentRequestPipelineCreator contentRequestPipelineCreator, ContinuationImpl completion) {
        super(completion);
        this.owner = contentRequestPipelineCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.configureStack(this.pipeline, this.me, this.lookup, this);
    }
}
