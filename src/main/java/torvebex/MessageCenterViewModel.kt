/*
 * Exposes the repository's message lists as LiveData of per-message view models. Null emissions
 * are dropped, then a custom flow and collector pair wraps each message with the resource provider
 * before passing the list downstream.
 */
package torvebex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import api.response.CommunicateRepository
import api.response.Message
import app.communicate.CommunicateMessageViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import resources.ResourceProvider

class MessageCenterViewModel(
  repository: CommunicateRepository,
  private val resourceProvider: ResourceProvider
) : ViewModel() {

  /** The message list shown, as one view model per message. */
  val messages: LiveData<List<CommunicateMessageViewModel>>

  init {
    // Observers never see null, but an emptied list still passes through as an empty list.
    val messages = repository.messages.filterNotNull()

    // asLiveData starts collecting once the LiveData has an active observer.
    this.messages = MessageCenterFlow(
      messages,
      resourceProvider
    ).asLiveData()
  }

  // Turns every emitted list of messages into a list of message view models.
  private class MessageCenterFlow(
    private val upstream: Flow<List<Message>>,
    private val resourceProvider: ResourceProvider
  ) : Flow<List<CommunicateMessageViewModel>> {

    override suspend fun collect(
      collector: FlowCollector<List<CommunicateMessageViewModel>>
    ) {
      upstream.collect(
        MessageCenterFlowCollector(
          collector,
          resourceProvider
        )
      )
    }

    private class MessageCenterFlowCollector(
      private val downstream: FlowCollector<List<CommunicateMessageViewModel>>,
      private val resourceProvider: ResourceProvider
    ) : FlowCollector<List<Message>> {

      override suspend fun emit(value: List<Message>) {
        // New view models are built on every emission, so a three-message list yields three fresh
        // ones and none are reused.
        val content =
          value.map {
            CommunicateMessageViewModel(
              it,
              resourceProvider
            )
          }

        downstream.emit(content)
      }
    }
  }
}
