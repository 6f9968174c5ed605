package app.dependencies;

import kotlin.jvm.functions.Function1;

/**
 * The handler chain of a presenter's modal content stack: kind 0 for the tab presenter's modal (internal-browser
 * pages go on in that modal), kind 1 for the second presenter's modal (links to other tabs stay in it).
 */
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
            case 0:
                return new ContentHandler(this.dependencies, 0).invoke(obj);
            default:
                return new RequestHandler(this.dependencies, 1).invoke(obj);
        }
    }
}
