/*
 * A reference bound to an EntryPointDependenciesImpl that shows a short toast with the given
 * string resource id, using the owner's context.
 */
package app.dependencies

import android.widget.Toast
import kotlin.jvm.internal.FunctionReferenceImpl

class ToastAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int) -> Any? {
    override fun invoke(messageResId: Int): Any? {
        Toast.makeText(
            (receiver as EntryPointDependenciesImpl).context,
            messageResId,
            Toast.LENGTH_SHORT
        ).show()
        // Unit is returned so the class fits the (Int) -> Any? type.
        return Unit
    }
}
