package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Inflates [inflate]'s layout as the only child of this container. */
fun <T : ViewBinding> ViewGroup.inflateBinding(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T {
    removeAllViews()
    return inflate(LayoutInflater.from(context), this, true)
}

/** Runs [action] for each value in [scope]; a new value cancels the work started for the one before. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch { collectLatest(action) }
}

fun <T> LiveData<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit) = asFlow().collectIn(scope, action)

object ViewBindingHelper {
    @JvmStatic
    fun <T : ViewBinding> bind(container: ViewGroup, inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): T {
        container.removeAllViews()
        return inflate(LayoutInflater.from(container.context), container, true)
    }

    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = flow.collectIn(scope, action)

    @JvmStatic
    fun <T> collectIn(liveData: LiveData<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = liveData.collectIn(scope, action)

    @JvmStatic
    fun <T> bindFlow(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = flow.collectIn(scope, action)

    @JvmStatic
    fun <T> bindCombined(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = flow.collectIn(scope, action)

    @JvmStatic
    fun <T> observeFlow(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = flow.collectIn(scope, action)

    @JvmStatic
    fun <T> collectLatestIn(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = flow.collectIn(scope, action)

    @JvmStatic
    fun <T> collectLatestIn(liveData: LiveData<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = liveData.collectIn(scope, action)

    /** The clicks on [view], while the flow is collected. */
    @JvmStatic
    fun lifecycleOf(view: View): Flow<Unit> = callbackFlow {
        view.setOnClickListener { trySend(Unit) }
        awaitClose { view.setOnClickListener(null) }
    }

    @JvmStatic
    fun <T> launchOnLifecycle(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit) = flow.collectIn(scope, action)
}
