package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow

/**
 * Observes the selected bottom navigation tab and commits pipeline updates
 * for the latest active tab index.
 */
class ResponseCollector(private val owner: ContentActionHandler) {
    /**
     * Start collecting active tab index changes; updates run in the pipeline controller's scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.contentTabBottomNavigationViewModel.selectedTab.asFlow()
            .filterNotNull()
            .map { it.toInt() }
            .distinctUntilChanged()
            .collectLatest { index ->
                with(owner.multi) {
                    this.scope.launch(block = UpdateActiveIndex(this, index, false))
                }
            }
    }
}
