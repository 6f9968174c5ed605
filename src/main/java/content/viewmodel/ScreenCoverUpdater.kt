package content.viewmodel

import android.view.View
import databinding.ScreenBindingHolder
import screen.Cover

/** Hides the screen's content while a cover is set. */
class ScreenCoverUpdater(private val binding: ScreenBindingHolder) : suspend (Cover?) -> Unit {
    override suspend fun invoke(cover: Cover?) {
        binding.drawer.visibility = if (cover == null) View.VISIBLE else View.INVISIBLE
    }
}
