/*
 * Hides the splash container when no ScreenTypeViewModel is given, and otherwise shows it, binds
 * the splash layout into it and runs the binder registered under ScreenTypeViewModel. Insets are
 * requested only after that binding scope completes.
 */
package content.viewmodel

import android.view.View
import androidx.core.view.ViewCompat
import databinding.ScreenBindingHolder
import databinding.SplashBinding
import kotlinx.coroutines.coroutineScope
import viewbinding.ViewBindingHelper

class ScreenBindCoroutine(
    private val viewBinding: ScreenBindingHolder,
    private val binderRegistry: ScreenBinder
) : suspend (ScreenTypeViewModel?) -> Unit {
    override suspend fun invoke(viewModel: ScreenTypeViewModel?) {
        if (viewModel == null) {
            viewBinding.splash.visibility = View.GONE
        } else {
            viewBinding.splash.visibility = View.VISIBLE
            val bindingContainer = ViewBindingHelper.bind(viewBinding.splash, SplashBinding::inflate)
            // The key is the fixed ScreenTypeViewModel class, not the value's runtime class, so
            // one registered binder serves every instance.
            val binder = binderRegistry.lazyService.value.binders[ScreenTypeViewModel::class.java]?.invoke()
                ?: throw Exception("Unhandled ViewModel type: ${ScreenTypeViewModel::class.java}, actual ViewModel: $viewModel")
            coroutineScope {
                binder.bind(this, bindingContainer, viewModel)
            }
            // This runs only after coroutineScope returns, meaning every coroutine the binder
            // started there has finished.
            ViewCompat.requestApplyInsets(bindingContainer.root)
        }
    }
}
