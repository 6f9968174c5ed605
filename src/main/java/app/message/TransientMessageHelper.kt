package app.message

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A message shown for a while over the content; [dismiss] takes it away again. */
fun interface TransientMessage {
    fun dismiss()
}

/**
 * Keeps the transient messages (loading notes, "content updated" offers) that are on screen, in the
 * order they were shown; the screen shows [messages] and each shown message can be dismissed.
 */
class TransientMessageHelper {
    data class Action(val label: String, val execute: () -> Unit)

    data class Message(
        val message: String,
        val priority: Int = DefaultPriority,
        val action: Action? = null,
    )

    private val shown = MutableStateFlow<List<Message>>(emptyList())
    val messages: StateFlow<List<Message>> = shown

    fun show(message: Message): TransientMessage {
        shown.update { (it + message).sortedByDescending(Message::priority) }
        return TransientMessage { shown.update { it - message } }
    }

    companion object {
        const val DefaultPriority = 0
    }
}
