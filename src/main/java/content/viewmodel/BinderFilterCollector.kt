/*
 * Passes on only the true values of a Boolean flow and drops each false.
 */
package content.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun Flow<Boolean>.binderFilter(): Flow<Boolean> =
    filter { value -> value }
