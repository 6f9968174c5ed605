package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import stack.ContentStack;

/** The toolbar's navigation button over a tab's content stack: goes back one page. */
public final class ContentStackAction implements Function0<Unit> {
    public final ContentStack stack;
    public final int kind;

    public ContentStackAction(ContentStack stack, int kind) {
        this.stack = stack;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        this.stack.goBack();
        return Unit.INSTANCE;
    }
}
