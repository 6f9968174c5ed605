package network

/** Whether the device has a network connection. */
sealed class NetworkStatus {
    object Connected : NetworkStatus()

    object Disconnected : NetworkStatus()
}
