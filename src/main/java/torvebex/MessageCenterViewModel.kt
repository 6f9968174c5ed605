package torvebex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import api.response.CommunicateRepository
import api.response.Message2
import app.communicate.CommunicateMessageViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resources.ResourceProvider

class MessageCenterViewModel(
  repository: CommunicateRepository,
  private val resourceProvider: ResourceProvider
) : ViewModel() {

  init {
    val messages = O.f_2.p(repository.messages)

    MessageCenterFlow(
      messages,
      resourceProvider
    ).asLiveData()
  }

  // Turns every emitted list of messages into a list of message view models.
  private class MessageCenterFlow(
    private val upstream: Flow<List<Message2>>,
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
    ) : FlowCollector<List<Message2>> {

      override suspend fun emit(value: List<Message2>) {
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
