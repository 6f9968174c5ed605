/*
 * Coroutine body that takes an h.g_2 activity and requests portrait orientation unless a boolean
 * resource is set. If the request throws IllegalStateException, it logs the message instead of
 * failing. create copies its argument into the activity field of a fresh instance, f chains create
 * and invokeSuspend, and invokeSuspend does all its work without suspending before returning
 * M3.m_2.a.
 */
package app.activity;

import android.content.pm.ActivityInfo;

import text.StringFormatter;

@S3.e_2(c = "welbemex.kurogo.activity.ActivityOrientationLocker$1",
        f = "ActivityOrientationLocker.kt", l = { }, m = "invokeSuspend")
public final class OrientationLockCoroutine extends S3.g_2 implements Z3.p_2 {
    public Object activity;

    // Not meant to be called; it always throws.
    public OrientationLockCoroutine() {
        super(0, null);
        throw null;
    }

    public OrientationLockCoroutine(int arg, Q3.e_2 completion) {
        super(arg, completion);
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        // The new instance always gets arity 2 and stores obj as its activity.
        OrientationLockCoroutine coroutine = new OrientationLockCoroutine(2, continuation);
        coroutine.activity = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) coroutine;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((OrientationLockCoroutine) (Object) create((h.g_2) obj, (Q3.e_2) obj2)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);

        // A null activity skips the whole block, so nothing happens.
        h.g_2 activity = (h.g_2) this.activity;
        // Locks to portrait unless the bool resource is set.
        if (activity != null && !activity.getResources().getBoolean(2131034118)) {
            try {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (IllegalStateException exception) {
                // The failure is logged through j6.a_2.a.i with the exception message appended.
                j6.a_2.a.i(StringFormatter.format("Unable to lock orientation, message: ",
                        exception.getMessage()));
            }
        }
        return M3.m_2.a;
    }
}
