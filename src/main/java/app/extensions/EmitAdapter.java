/*
 * Lets either a plain suspending function or a reference cell act as a FlowCollector, with one
 * class serving both roles through the kind tag.
 */
package app.extensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Kind 0 hands each value to a suspending function; any other kind stores
 * the value and aborts the flow.
 */
public final class EmitAdapter implements FlowCollector {
    public final Object delegate;
    public final int kind;

    public EmitAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

    	switch (this.kind) {
    	case 0:
    	    {
    	        Object result = ((Function2) this.delegate).invoke(value, continuation);
    	        // When the call suspends, COROUTINE_SUSPENDED is passed back up so the caller
    	        // suspends too; any other return is reported as Unit.
    	        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    	    }
    	default:
    	    ((Ref.ObjectRef) this.delegate).element = value;
    	    // Throwing instead of returning ends collection, so the reference keeps the first
    	    // value emitted.
    	    throw new AbortFlowException(this);
    	}

    }
}
