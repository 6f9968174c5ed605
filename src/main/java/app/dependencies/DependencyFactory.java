package app.dependencies;

import app.content.PipelineState;
import content.pipeline.ScopedContentPipeline;
import kotlin.collections.CollectionsKt;

/**
 * Gives the content stack of the active tab (the login referrer is read from it), or null while the
 * tabs are not made yet.
 */
public final class DependencyFactory {
    public final EntryPointDependenciesImpl dependencies;

    public DependencyFactory(EntryPointDependenciesImpl dependencies) {
        this.dependencies = dependencies;
    }

    public final Object get() {
        PipelineState state = (PipelineState) this.dependencies.getContentPipeline().pipelineState.getValue();
        ScopedContentPipeline pipeline = (ScopedContentPipeline) CollectionsKt.getOrNull(state.pipelines, state.activeIndex);
        return pipeline != null ? pipeline.navigator : null;
    }
}
