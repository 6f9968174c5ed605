/*
 * A suspend predicate over LoginState that is true only for StartedState and FetchedJsonState.
 * create makes a copy with the state stored in value, and invoke runs that copy at once.
 */
package app.content;

import app.login.LoginState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MessagingTabIndexPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public MessagingTabIndexPredicate() {
        super(0, null);
        throw null;
    }

    /**
     * The arity comes from the caller; create always passes 2, matching the two-argument invoke.
     */
    public MessagingTabIndexPredicate(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        MessagingTabIndexPredicate messagingTabIndexPredicate = new MessagingTabIndexPredicate(2, continuation2);
        // Each created copy holds its own state, so concurrent checks do not overwrite one
        // another's value.
        messagingTabIndexPredicate.value = obj;
        return (Continuation<Unit>) (Continuation) messagingTabIndexPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessagingTabIndexPredicate) (Object) create((LoginState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoginState loginState = (LoginState) this.value;
        // Any other state gives false, and so does null, since instanceof fails on null.
        return Boolean.valueOf((loginState instanceof LoginState.StartedState) || (loginState instanceof LoginState.FetchedJsonState));
    }
}
