package content

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterIsInstance
import welbemex.kurogo.application.KurogoApplication

/**
 * The intents the application asks the activity to start, as a LiveData the activity observes
 * while it is started.
 */
class ActivityEventBus(activity: AppCompatActivity) {
    val events: LiveData<Intent> = KurogoApplication.instance.appComponent.events
        .filterIsInstance<Intent>()
        .asLiveData()
}
