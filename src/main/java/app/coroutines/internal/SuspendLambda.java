/*
 * A suspending lambda: a ContinuationImpl that also reports how many parameters it takes. Its
 * toString renders the lambda itself when there is no completion, and otherwise uses the parent's
 * text.
 */
package app.coroutines.internal;

import app.collections.FunctionBase;
import app.collections.Intrinsics;
import app.collections.Reflection;
import app.collections.ReflectionFactory;
import app.coroutines.Continuation;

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
            // Calling getClass here only enforces that the factory is non-null, by throwing a
            // NullPointerException if it is not.
            Reflection.factory.getClass();
            String localString = ReflectionFactory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(localString, "renderLambdaToString(...)");
            return localString;
        }
        return super.toString();
    }
}
