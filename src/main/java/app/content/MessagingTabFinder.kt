/*
 * Finds the index of the tab whose id is "messaging" in the tabbed menu of the app config. First
 * it drains the login request state until its predicate stops collection. Then it takes the first
 * non-null config and waits for one login action before scanning the tabs.
 */
package app.content

import api.sequencer.AppConfig
import api.sequencer.TabbedMenuResponse
import api.sequencer.TabInfo
import app.login.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile

class MessagingTabFinder(
    private val coroutineScope: CoroutineScope,
    val hello: Flow<AppConfig>,
    private val loginRequestState: Flow<LoginState>,
    val loginAction: Flow<Any?>,
    val messagingAction: ReloadSchedulerReference
) {

    suspend fun findMessagingTabIndex(): Int? {
        // Wait until the pending login request has been settled
        loginRequestState.conflate().filterNotNull().takeWhile(MessagingTabIndexPredicate(2, null) as suspend (LoginState) -> Boolean).collect()
        val config = hello.filterNotNull().first()
        // A config without a tabbed menu returns null before any wait for a login action.
        val tabbed = config.tabs as? TabbedMenuResponse ?: return null
        loginAction.first()
        val tabInfos = tabbed.tabInfos
        val tabIndex = run {
            var idx = -1
            for (i in tabInfos.indices) {
                if ((tabInfos[i] as TabInfo).id == "messaging") { idx = i; break }
            }
            idx
        }
        // A missing messaging tab yields null rather than -1.
        return if (tabIndex >= 0) tabIndex else null
    }
}
