package app.dependencies;

import content.pipeline.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/** Kind 0: a content request that no handler of the chain took is logged with its reason. */
public final class ContentStackDoneLambdas implements Function1 {
    public final EntryPointDependenciesImpl dependencies;
    public final int kind;

    public ContentStackDoneLambdas(EntryPointDependenciesImpl dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                LoadResult.NotHandled notHandled = (LoadResult.NotHandled) obj;
                Timber.w("No handler took the content request: %s", notHandled);
                return Unit.INSTANCE;
        }
    }
}
