/*
 * Function reference whose int picks between returning the current time and triggering a
 * Dispatcher.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import dispatch.Dispatcher;

public final class DispatchAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public DispatchAction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EntryPointDependenciesImpl) this.receiver).getClass();
                return Long.valueOf(System.currentTimeMillis());
            default:
                ((Dispatcher) this.receiver).dispatch();
                return Unit.INSTANCE;
        }
    }
}
