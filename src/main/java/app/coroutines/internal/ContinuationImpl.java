/*
 * A continuation that carries its coroutine context and lazily caches an intercepted form of
 * itself. intercepted() asks the context's ContinuationInterceptor element to wrap this
 * continuation once and then reuses that wrapper, while releaseIntercepted() hands the wrapper
 * back to the same interceptor and parks a marker in the slot. The one-argument constructor
 * inherits the parent's context.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> parent, CoroutineContext context) {
        super(parent);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // This fails when the object came from the one-argument constructor with a null parent,
        // because the context is then null.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation acquire = this.intercepted;
        if (acquire == null) {
            ContinuationInterceptor key = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            // With no interceptor in the context, the continuation itself is cached, so later
            // calls skip the lookup.
            acquire = key != null ? key.interceptContinuation(this) : this;
            this.intercepted = acquire;
        }
        return acquire;
    }

    @Override
    public void releaseIntercepted() {
        ContinuationInterceptor key;
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released if interception never ran or if it returned this object unchanged.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            key = (ContinuationInterceptor) element;
            key.releaseInterceptedContinuation(continuation);
        }
        // The marker is non-null, so a later intercepted() returns the marker instead of asking
        // the interceptor again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public ContinuationImpl(Continuation<Object> parent) {
        this(parent, parent != null ? parent.getContext() : null);
    }
}
