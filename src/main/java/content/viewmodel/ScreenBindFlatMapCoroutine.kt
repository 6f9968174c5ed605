/*
 * Follows the menuVisible LiveData of the latest bottom navigation view model as a flow.
 */
package content.viewmodel

import androidx.lifecycle.asFlow
import app.bottomnav.BottomNavigationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A null view model or a null menuVisible gives an empty flow, and each new view model cancels the
 * previous one.
 */
fun Flow<BottomNavigationViewModel?>.screenBindFlatMapCoroutine() =
    flatMapLatest { e1 -> e1?.menuVisible?.asFlow() ?: emptyFlow() }
