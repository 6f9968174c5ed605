/*
 * Merges URL parameters from each page state change into the sequencer's current
 * generalApiResponse snapshot. Each of the three menu and config hashes takes its URL parameter
 * when present, else keeps the snapshot's value. deployHash and extraHash always carry over
 * unchanged. The rebuilt snapshot is assigned back to generalApiResponse, which
 * SequencerStartCoroutine collects.
 */
package api.sequencer

import renvitro.MutableUrlConfig
import renvitro.UrlConfig
import kotlinx.coroutines.CoroutineScope

class StateCollectCoroutine (val sequencer: ApiSequencer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.sequencer.pageStateChanges.collect {
            // Each change must be a MutableUrlConfig, otherwise the cast throws
            // ClassCastException.
            val url: UrlConfig = it as MutableUrlConfig
            // With no snapshot yet, every hash missing from the URL becomes null.
            val snapshot = sequencer.generalApiResponse.value
            val deployHash = snapshot?.deployHash
            val navigationParam = url.getParam("navigationMenuAPIState")
            // For example, with navigationMenuAPIState=abc in the URL and a snapshot hash of xyz,
            // the result is abc; without the parameter it stays xyz.
            val navigationHash = if (navigationParam != null) {
                navigationParam
            } else {
                snapshot?.navigationMenuApiHash
            }
            val userMenuParam = url.getParam("userMenuAPIState")
            val userMenuHash = if (userMenuParam != null) {
                userMenuParam
            } else {
                snapshot?.userMenuApiHash
            }
            val siteConfigParam = url.getParam("siteConfigAPIState")
            val siteConfigHash = if (siteConfigParam != null) {
                siteConfigParam
            } else {
                snapshot?.siteConfigApiHash
            }
            val extraHash = snapshot?.extraHash
            this.sequencer.generalApiResponse.value =
                ApiStateSnapshot (
                    deployHash,
                    navigationHash,
                    userMenuHash,
                    siteConfigHash,
                    extraHash
                )
        }
    }
}
