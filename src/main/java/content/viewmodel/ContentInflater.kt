/*
 * Wraps ContentBinding.inflate as a plain function value, so ContentBinding can be inflated
 * anywhere a function of inflater, parent and attach flag is expected.
 */
package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ContentBinding

internal object ContentInflater : (LayoutInflater, ViewGroup?, Boolean) -> ContentBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContentBinding {
        return ContentBinding.inflate(inflater, parent, attachToParent)
    }
}
