/*
 * Turns each page refresh update into the url in its pageOptions.
 */
package content.viewmodel

import app.network.PageRefreshOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<PageRefreshOptions>.map(): Flow<String> = map { value ->
    value.pageOptions.url }
