/*
 * A function reference bound to a PipelineController that tells whether a given pipeline is the
 * currently active one.
 */
package app.content;

import content.pipeline.ScopedContentPipeline;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigState extends FunctionReferenceImpl implements Function1 {
    public ConfigState(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ScopedContentPipeline pipelineEntry = (ScopedContentPipeline) obj;
        Intrinsics.checkNotNullParameter(pipelineEntry, "p0");
        PipelineState pipelineState = (PipelineState) ((PipelineController) this.receiver).pipelineState.getValue();
        // The controller's current state is read at each call, and getOrNull yields null for an
        // out-of-range activeIndex (e.g. index 3 with two pipelines), which never equals the
        // non-null argument, so the answer is false.
        return Boolean.valueOf(Intrinsics.areEqual(CollectionsKt.getOrNull(pipelineState.pipelines, pipelineState.activeIndex), pipelineEntry));
    }
}
