package app.modal

/** A shown modal that can be closed. */
interface ModalController {
    fun close()
}
