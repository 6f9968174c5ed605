package app.content;

import biometric.PipelineFinder;
import content.pipeline.PipelineEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigState extends FunctionReferenceImpl implements Function1 {
    public ConfigState(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        PipelineEntry pipelineEntry = (PipelineEntry) obj;
        Intrinsics.checkNotNullParameter(pipelineEntry, "p0");
        return Boolean.valueOf(Intrinsics.areEqual(PipelineFinder.findPipeline((PipelineState) ((PipelineController) this.receiver).pipelineState.getValue()), pipelineEntry));
    }
}
