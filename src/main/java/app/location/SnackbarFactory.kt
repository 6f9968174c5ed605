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
import app.content.ContentSnackbar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import databinding.SnackbarBinding
import welbemex.kurogo.activity.ModuleActivity
import app.binding.ViewModelBinder

class SnackbarFactory(private val data: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val provider = data as BestServiceLocationProvider
                PlayServicesLocationProvider(provider.activityLifecycleMonitor, provider.activityResult)
            }
            else -> {
                val activity = data as ModuleActivity
                val binding = SnackbarBinding.inflate(activity.layoutInflater)
                val binderFactory = activity.binderFactory
                val viewModel = activity.viewModel
                val viewModelClass = viewModel.javaClass
                // The binder comes from the activity's binder map, keyed by the view model's
                // runtime class. A missing entry throws, and the cast to a
                // ConnectivityMessageViewModel binder is unchecked.
                val binderProvider = binderFactory.binderProviders[viewModelClass]
                    ?: throw Exception("Unhandled ViewModel type: $viewModelClass, actual ViewModel: $viewModel")
                val binder = binderProvider() as ViewModelBinder<ConnectivityMessageViewModel, SnackbarBinding>
                binder.bind(activity.lifecycleScope, binding, activity.viewModel)
                val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
                val root = binding.root
                // The snackbar attaches to the activity's content view and shows the bound layout
                // with no padding until it is dismissed.
                ContentSnackbar(content.context, content, root, ContentSnackbar.AnimationCallback(root)).apply {
                    view.setPadding(0, 0, 0, 0)
                    duration = BaseTransientBottomBar.LENGTH_INDEFINITE
                    setAnchorView(2131296356)
                }
            }
        }
    }
}
