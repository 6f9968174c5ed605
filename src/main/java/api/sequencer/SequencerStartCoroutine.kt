/*
 * Persists every snapshot collected from the sequencer's generalApiResponse into shared
 * preferences as one JSON string under a single key. Each emission opens a fresh editor and
 * applies it; a null snapshot writes nothing.
 */
package api.sequencer

import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineScope

class SequencerStartCoroutine(val sequencer: ApiSequencer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Stores the latest API hashes as JSON in the shared preferences
        this.sequencer.generalApiResponse.collect {
            // The preference source must yield SharedPreferences, otherwise the cast throws
            // ClassCastException.
            val preferenceEditor = (sequencer.storage.preferenceSource.invoke() as SharedPreferences).edit()
            val initialState = it as ApiStateSnapshot?

            if (initialState != null) {
                // Only the four named hashes are written; extraHash is not persisted.
                val objectMapper = ObjectMapper()
                val rootNode = objectMapper.createObjectNode()
                rootNode.put("deployHash", initialState.deployHash)
                rootNode.put("navigationMenuAPIHash", initialState.navigationMenuApiHash)
                rootNode.put("userMenuAPIHash", initialState.userMenuApiHash)
                rootNode.put("siteConfigAPIHash", initialState.siteConfigApiHash)
                val jsonString = objectMapper.writeValueAsString(rootNode)
                preferenceEditor.putString("generalApiResponseKey", jsonString)
            }

            preferenceEditor.apply()
        }
    }
}
