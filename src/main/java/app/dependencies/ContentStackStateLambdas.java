package app.dependencies;

import kotlin.jvm.functions.Function1;

import stack.ContentStack;

/** Kind 0: the handler chain of the modal's content stack, built as a tab's is. */
public final class ContentStackStateLambdas implements Function1 {
    public final EntryPointDependenciesImpl dependencies;
    public final int kind;

    public ContentStackStateLambdas(EntryPointDependenciesImpl dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                return ContentStackLambdas.createBundle(this.dependencies, (ContentStack) obj);
        }
    }
}
