package content

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a URL outside the app, in the activity the system picks to view it (a browser or a viewer). */
class ExternalUrlOpener(private val context: Context) {
    fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
