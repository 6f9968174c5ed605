/*
 * Shows a no-connection dialog while the owner's network status is not Connected, then dismisses
 * it. The dialog is built once against the current activity. networkStatusFlow is collected
 * through takeWhile with ConnectionStateCheck. Each status that is not Connected calls show(). The
 * first Connected status makes takeWhile stop the collection, and then control moves on to
 * dismiss().
 */
package app.dependencies

import android.app.AlertDialog
import app.R
import network.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

internal class InternetConnectionJob constructor(
    private val owner: EntryPointDependenciesImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = owner.activityLifecycleMonitor.getActivity()
        // setCancelable(false) keeps back presses and outside taps from closing the dialog. The
        // positive button gets a settings listener and the negative button gets a dismiss
        // listener, both built from the activity.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.no_connection)
            .setCancelable(false)
            .setMessage(R.string.please_connect_to_wifi_or_mobile_network)
            .setPositiveButton(R.string.ok, SettingsClickListener(activity, 0))
            .setNegativeButton(android.R.string.cancel, DialogDismissListener(activity, 0))
            .create()
        owner.networkStatusFlow
            .takeWhile(ConnectionStateCheck())
            .collect(DialogShower(dialog))
        // This runs after takeWhile stops at the first Connected status, or after the upstream
        // flow completes.
        dialog.dismiss()
    }

    class DialogShower constructor(private val dialog: AlertDialog) : FlowCollector<NetworkStatus> {
        override suspend fun emit(value: NetworkStatus) {
            // This is called once for each non-connected status, so repeated statuses call show()
            // again.
            dialog.show()
        }
    }

    // Holds while there is no working connection.
    class ConnectionStateCheck : suspend (NetworkStatus) -> Boolean {
        override suspend fun invoke(state: NetworkStatus): Boolean =
            state !is NetworkStatus.Connected
    }
}
