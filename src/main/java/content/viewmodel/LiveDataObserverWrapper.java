/*
 * Lets a Kotlin Function1 act as a LiveData Observer: each changed value is passed to the
 * function, which is also exposed as the function delegate.
 */
package content.viewmodel;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverWrapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Two wrappers are equal when their wrapped functions are equal, and hashCode follows the
     * function to match; the other object must be both an Observer and a FunctionAdapter, so a
     * plain Observer never compares equal.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            Function<?> delegate = ((FunctionAdapter) other).getFunctionDelegate();
            return this.function.equals(delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
