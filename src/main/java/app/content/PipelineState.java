/*
 * Immutable snapshot of the pipeline list and the active position, compared by value. An active
 * index of -1, used for the initial state, or any index past the end of the list means no pipeline
 * is active, since the controller looks the pipeline up with getOrNull.
 */
package app.content;

import content.pipeline.ScopedContentPipeline;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PipelineState {
    public final List<ScopedContentPipeline> pipelines;
    public final int activeIndex;

    public PipelineState(List<ScopedContentPipeline> pipelines1, int activePipelineIndex1) {
        this.pipelines = pipelines1;
        this.activeIndex = activePipelineIndex1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PipelineState)) {
            return false;
        } else {
            PipelineState other = (PipelineState) obj;
            if (!Intrinsics.areEqual(this.pipelines, other.pipelines)) {
                return false;
            } else {
                return this.activeIndex == other.activeIndex;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, equal lists with indexes 0 and 1 give hashes one apart, which keeps hashing
        // consistent with the field-by-field equals.
        return this.pipelines.hashCode() * 31 + Integer.hashCode(this.activeIndex);
    }

    @Override
    public final String toString() {
        return "PipelineState(pipelines=" + this.pipelines + ", activePipelineIndex=" + this.activeIndex + ")";
    }
}
