/*
 * Inflates the bind_tab layout and wraps its root in a TabbedContentBinding, adding the root to
 * the parent only when asked.
 */
package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import databinding.TabbedContentBinding
import welbemex.kurogo.R

internal object TabbedContentInflater : (LayoutInflater, ViewGroup?, Boolean) -> TabbedContentBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TabbedContentBinding {
        // Inflating without attaching returns the layout's own root instead of the parent.
        val v = inflater.inflate(R.layout.bind_tab, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws.
            parent!!.addView(v)
        }
        if (v == null) {
            throw NullPointerException("rootView")
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return TabbedContentBinding(v as FrameLayout)
    }
}
