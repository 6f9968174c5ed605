/*
 * Coroutine body that takes an AppCompatActivity and requests portrait orientation unless a boolean
 * resource is set. If the request throws IllegalStateException, it logs the message instead of
 * failing. create copies its argument into the activity field of a fresh instance, invoke chains
 * create and invokeSuspend, and invokeSuspend does all its work without suspending before
 * returning Unit.INSTANCE.
 */
package app.activity;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import text.StringFormatter;
import timber.log.Timber;

@DebugMetadata(c = "welbemex.kurogo.activity.ActivityOrientationLocker$1",
        f = "ActivityOrientationLocker.kt", l = { }, m = "invokeSuspend")
public final class OrientationLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object activity;

    // Not meant to be called; it always throws.
    public OrientationLockCoroutine() {
        super(0, null);
        throw null;
    }

    public OrientationLockCoroutine(int arg, Continuation completion) {
        super(arg, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance always gets arity 2 and stores obj as its activity.
        OrientationLockCoroutine coroutine = new OrientationLockCoroutine(2, continuation);
        coroutine.activity = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrientationLockCoroutine) (Object) create((AppCompatActivity) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // A null activity skips the whole block, so nothing happens.
        AppCompatActivity activity = (AppCompatActivity) this.activity;
        // Locks to portrait unless the bool resource is set.
        if (activity != null && !activity.getResources().getBoolean(2131034118)) {
            try {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (IllegalStateException exception) {
                // The failure is logged through Timber.Forest.w with the exception message appended.
                Timber.Forest.w(StringFormatter.format("Unable to lock orientation, message: ",
                        exception.getMessage()));
            }
        }
        return Unit.INSTANCE;
    }
}
