/*
 * Builds and shows an AlertDialog from a response's promptData, replacing any dialog the handler
 * already holds. The message, button titles and URLs come from promptData, and each button is
 * added only when both its title and its URL are present. The shown dialog is stored back on the
 * handler so that the next call can dismiss it.
 */
package app.location

import android.content.Context
import androidx.appcompat.app.AlertDialog
import api.sequencer.LocateSiteApiResponse

class SwitchDialogShower(private val dialogHandler: LocateSiteController, private val response: LocateSiteApiResponse) {

	suspend operator fun invoke(): AlertDialog {
		// Dismissing first keeps only one switch dialog on screen.
		dialogHandler.dialog?.dismiss()

		val builder = AlertDialog.Builder(dialogHandler.onFailure() as Context)
		val promptData = response.promptData as Map<*, *>
		builder.setMessage(promptData["message"] as String?)

		val confirmButtonTitle: String? = promptData["confirmButtonTitle"] as String?
		val confirmButtonWebUrl: String? = promptData["confirmButtonWebURL"] as String?

		if (confirmButtonTitle != null && confirmButtonWebUrl != null) {
			builder.setPositiveButton(
				confirmButtonTitle,
				DialogClickListener(dialogHandler, confirmButtonWebUrl)
			)
		}

		val cancelButtonTitle: String? = promptData["cancelButtonTitle"] as String?
		val cancelButtonUrl: String? = promptData["cancelButtonURL"] as String?

		if (cancelButtonTitle != null && cancelButtonUrl != null) {
			builder.setNegativeButton(
				cancelButtonTitle,
				LocateSiteClickListener(dialogHandler, cancelButtonUrl)
			)
		}

		builder.setOnDismissListener(DialogDismissListener(dialogHandler))

		val alert = builder.create()
		alert.show()
		dialogHandler.dialog = alert
		return alert
	}
}
