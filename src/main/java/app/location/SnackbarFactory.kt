/*
 * Builds one of two objects on demand, chosen by the type code. 0 makes a
 * PlayServicesLocationProvider from a BestServiceLocationProvider's lifecycle monitor and activity
 * result. Any other value builds an indefinite ContentSnackbar for a ModuleActivity. The data
 * argument must match the type, because it is cast without a check and a mismatch throws
 * ClassCastException.
 */
package app.location

import android.view.View
import android.view.ViewGroup
import app.content.ConnectivityMessageViewModel
import snackbar.LoadingSnackbar as ContentSnackbar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.databinding.ConnectivityMessageBinding as SnackbarBinding
import welbemex.kurogo.activity.ModuleActivity
import app.binding.ViewModelBinder
import app.binding.ViewModelBinderMap
import org.koin.android.ext.android.get

class SnackbarFactory(private val data: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val provider = data as BestServiceLocationProvider
                PlayServicesLocationProvider(provider.activityLifecycleMonitor, provider.activityResult)
            }
            else -> {
                val activity = data as ModuleActivity
                val binding = SnackbarBinding.inflate(activity.layoutInflater, null, false)
                val binderFactory: ViewModelBinderMap = activity.get()
                val viewModel = activity.component().pipeline.getConnectivityMessageViewModel()
                val viewModelClass = viewModel.javaClass
                // The binder comes from the activity's binder map, keyed by the view model's
                // runtime class. A missing entry throws, and the cast to a
                // ConnectivityMessageViewModel binder is unchecked.
                val binderProvider = binderFactory.binders[viewModelClass]
                    ?: throw Exception("Unhandled ViewModel type: $viewModelClass, actual ViewModel: $viewModel")
                val binder = binderProvider() as ViewModelBinder<ConnectivityMessageViewModel, SnackbarBinding>
                binder.bind(activity.lifecycleScope, binding, viewModel)
                val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
                val root = binding.root
                // The snackbar attaches to the activity's content view and shows the bound layout
                // with no padding until it is dismissed.
                ContentSnackbar(content.context, content, root, AnimationCallback(root)).apply {
                    view.setPadding(0, 0, 0, 0)
                    setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                    setAnchorView(2131296356)
                }
            }
        }
    }
}

/** Fades the connectivity bar's content in and back out, over the bar's own timing. */
private class AnimationCallback(private val view: View) : BaseTransientBottomBar.ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        view.alpha = 1f
        view.animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
    }
}
