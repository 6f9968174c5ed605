/*
 * Lets a Kotlin Function1 be registered as a LiveData Observer by forwarding each change to the
 * wrapped function.
 */
package content.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a Kotlin function to a LiveData observer; equality follows the wrapped function.
public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed on without a cast, so the function must accept whatever type the
        // observed LiveData holds.
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object o) {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
        // LambdaObserver instances; a plain Observer never equals this one.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            Function<?> other = ((FunctionAdapter) o).getFunctionDelegate();
            return function.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the wrapped function keeps equal adapters hashing alike, as hash-based
        // collections require.
        return function.hashCode();
    }
}
