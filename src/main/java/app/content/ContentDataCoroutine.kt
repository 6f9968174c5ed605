/*
 * Turns the configuration's start-page URL into a single content request, queuing an empty list
 * when parsing yields null.
 */
package app.content

import renvitro.RenviTroCreator
import api.sequencer.AppConfig

internal suspend fun ContentActionHandler.ContentDataCoroutine(
    value: AppConfig,
) {
    val requests = RenviTroCreator.create(value.startPage?.url)?.let { url ->
        listOf(
            ApiCacheKeyPolicyAlt("", "", url, ""),
        )
    }
    addContentRequests(requests ?: emptyList())
}
