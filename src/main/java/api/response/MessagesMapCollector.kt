/*
 * Emits the message list fetched for each device request.
 */
package api.response

import kotlinx.coroutines.flow.FlowCollector

class MessagesMapCollector<T>(private val upstream: FlowCollector<Any?>,
                              private val provider: CommunicateRepository) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val request = value as DeviceRequestParams
        val getRequest = provider.service
        val result = getMessages(request, getRequest)

        // A failed fetch or parse and a null message list all become an empty list, which
        // downstream cannot tell apart from having no messages.
        val response = result.getOrNull()
        val messages = response?.messages
        val items = messages ?: emptyList<Any?>()
        upstream.emit(items)
    }

}
