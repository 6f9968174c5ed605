package app.download

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.R
import timber.log.Timber

/**
 * Acts on a finished download: a downloaded file is opened in an app that shows its type, and a
 * failed download or a file no app opens is reported with a toast.
 */
class DownloadResultHandler(context: Context) {
    private val appContext: Context = context.applicationContext

    fun handle(result: DownloadResult) {
        when (result) {
            is DownloadResult.DownloadSuccess -> {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(result.uri, result.contentType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    appContext.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.d("No app opens ${result.contentType}")
                    Toast.makeText(appContext, R.string.error_no_app_for_link, Toast.LENGTH_LONG).show()
                }
            }
            is DownloadResult.DownloadError -> {
                Timber.d(result.error, "Download failed")
                Toast.makeText(appContext, R.string.error_generic, Toast.LENGTH_LONG).show()
            }
        }
    }
}
