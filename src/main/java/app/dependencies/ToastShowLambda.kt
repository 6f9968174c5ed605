/*
 * Shows a short toast for the string resource id passed in, using the outer object's context,
 * where 0 is Toast.LENGTH_SHORT.
 */
package app.dependencies

import android.widget.Toast

class ToastShowLambda(private val outer: EntryPointDependenciesImpl) : (Int) -> Unit {
    override operator fun invoke(intValue: Int) {
        return Toast.makeText(outer.context, intValue, 0).show()
    }
}
