package app.dependencies

import android.app.AlertDialog
import app.R
import app.connectivity.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

internal class InternetConnectionJob constructor(
    private val owner: EntryPointDependenciesImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = owner.activityLifecycleMonitor.getActivity()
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
        dialog.dismiss()
    }

    class DialogShower constructor(private val dialog: AlertDialog) : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            dialog.show()
        }
    }

    // Holds while there is no working connection.
    class ConnectionStateCheck : suspend (ConnectionState) -> Boolean {
        override suspend fun invoke(state: ConnectionState): Boolean =
            state !is ConnectionState.Connected
    }
}
