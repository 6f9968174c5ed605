/*
 * Combines a tab selection with an enabled flag: the selection passes through when the flag is
 * true and becomes NoneSelection when it is false.
 */
package app.dependencies;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.bottomnav.Selection;

@DebugMetadata(c = "welbemex.kurogo.dependencies.EntryPointDependenciesImpl$messageBadgeConfiguration$1", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class MessageBadgeConfigurationSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke() on a fresh instance just before invokeSuspend reads them.
    public Selection state;
    public boolean enabled;

    public MessageBadgeConfigurationSuspend(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object selection, Object obj, Object obj2) {
        Selection selection2 = (Selection) selection;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // A new instance per call keeps concurrent invocations from sharing state, and the
        // three-argument form takes the continuation last.
        MessageBadgeConfigurationSuspend messageBadgeConfigurationSuspend = new MessageBadgeConfigurationSuspend(3, (Continuation) obj2);
        messageBadgeConfigurationSuspend.state = selection2;
        messageBadgeConfigurationSuspend.enabled = booleanValue;
        return messageBadgeConfigurationSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure. There are no suspension points, so the
        // result is returned directly: for example, (selection, false) gives NoneSelection and
        // (selection, true) gives selection.
        ResultKt.throwOnFailure(obj);
        Selection obj2 = this.state;
        return !this.enabled ? Selection.NoneSelection.INSTANCE : obj2;
    }
}
