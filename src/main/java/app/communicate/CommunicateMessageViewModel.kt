package app.communicate

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import api.response.Message
import app.R
import app.flow.ticker
import resources.ResourceProvider
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.map

/**
 * ViewModel class to get the contents of a communication message
 */
class CommunicateMessageViewModel(
        private val communicateMessage: Message,
        private val resourceProvider: ResourceProvider
) : ViewModel() {
    /** The message's body, from its HTML. */
    val body: Spanned

    /** How old the message is, as text ("3 days" and the like), renewed once a minute. */
    val age: LiveData<String>

    init {
        body = Html.fromHtml(communicateMessage.content.body, Html.FROM_HTML_MODE_COMPACT)

        // Recomputes the message age text once a minute
        age = ticker(Duration.ofMinutes(1)).map {
            val duration = Duration.between(communicateMessage.timestamp, Instant.now())
            val days = duration.toDays()
            if (days >= 365) {
                resourceProvider.getString(R.string.communicate_message_age_years, Math.floorDiv(days, 365L))
            } else if (days in 30..364) {
                resourceProvider.getString(R.string.communicate_message_age_months, Math.floorDiv(days, 30L))
            } else if (days in 7..29) {
                resourceProvider.getString(R.string.communicate_message_age_weeks, Math.floorDiv(days, 7L))
            } else if (days in 1..6) {
                resourceProvider.getString(R.string.communicate_message_age_days, days)
            } else if(duration.toHours() in 1..23) {
                resourceProvider.getString(R.string.communicate_message_age_hours, duration.toHours())
            } else {
                resourceProvider.getString(R.string.communicate_message_age_minutes, duration.toMinutes())
            }
        }.asLiveData()
    }
}
