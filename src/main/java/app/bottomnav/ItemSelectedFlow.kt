package app.bottomnav

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/** Body of a callbackFlow that sends each tab the user selects. */
class ItemSelectedFlow(private val view: NavigationBarView, continuation: Continuation<*>?) :
    suspend (ProducerScope<MenuItem>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<MenuItem>) {
        view.setOnItemSelectedListener { item ->
            scope.trySend(item)
            true
        }
        scope.awaitClose { view.setOnItemSelectedListener(null) }
    }
}

/** Body of a callbackFlow that sends each tap on the tab already selected. */
class ItemReselectedFlow(private val view: NavigationBarView, continuation: Continuation<*>?) :
    suspend (ProducerScope<MenuItem>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<MenuItem>) {
        view.setOnItemReselectedListener { item -> scope.trySend(item) }
        scope.awaitClose { view.setOnItemReselectedListener(null) }
    }
}
