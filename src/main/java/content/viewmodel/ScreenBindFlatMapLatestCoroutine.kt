/*
 * Follows the isExpanded flow of whichever toolbar view model came last.
 */
package content.viewmodel

import app.toolbar.ToolbarViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

fun Flow<ToolbarViewModel>.bindScreenFlatMapLatestCoroutine() =
    flatMapLatest { c -> c.isExpanded }
