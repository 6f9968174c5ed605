/*
 * Registers a select clause through a function reference whose invoke checks owner.a: a value of
 * zero or less selects during registration, and a positive one schedules trySelect on the
 * context's Delay after that interval.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package r4

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

/**
 * Function reference to `register` of [b_2]: selects at once when the timeout is not positive,
 * otherwise selects once the timeout has passed.
 */
class a_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any, SelectInstance<*>, Any?, Any?> {
    override fun invoke(p1: Any, p2: SelectInstance<*>, p3: Any?): Any? {
        val owner = p1 as b_2
        val select = p2 as SelectInstance<Unit>
        // For example, a = 0 or a = -5 completes the clause right away, and no timer is created.
        if (owner.a <= 0)
            select.selectInRegistrationPhase(Unit)
        else {
            val action = Runnable { select.trySelect(owner, Unit) }
            select as SelectImplementation<*>
            val context = select.context
            val t = context.delay.invokeOnTimeout(owner.a, action, context)
            // Ties the timer handle to the select so that it is disposed when the select completes
            // or is cancelled.
            select.disposeOnCompletion(t)
        }
        return Unit
    }

    companion object {
        /**
         * A single shared reference of arity 3, taking owner, select instance and parameter.
         */
        @JvmField
        val k = a_2(3, b_2::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
