/*
 * A suspending lambda: a ContinuationImpl that also reports how many parameters it takes. Its
 * toString renders the lambda itself when there is no completion, and otherwise uses the parent's
 * text.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String localString = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(localString, "renderLambdaToString(...)");
            return localString;
        }
        return super.toString();
    }
}
