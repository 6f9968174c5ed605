package app.presenter

import app.modal.ModalDependencies
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands the parts of a modal to the dialog that shows it: the presenter registers them under an id it
 * puts in the dialog's arguments, the dialog looks them up when it attaches and removes them when it detaches.
 */
class PushService {
    @JvmField
    val modalDependencies: MutableMap<String, ModalDependencies> = ConcurrentHashMap()
}
