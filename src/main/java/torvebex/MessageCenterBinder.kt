package torvebex

import android.view.LayoutInflater
import android.widget.TextView
import app.binding.ViewModelBinder
import databinding.MessageCenterBinding
import kotlinx.coroutines.CoroutineScope
import viewbinding.collectIn
import welbemex.kurogo.R

/** Shows the message center: each message's body and its age, the age renewed as the view model renews it. */
class MessageCenterBinder : ViewModelBinder<MessageCenterViewModel, MessageCenterBinding> {
  override fun bind(coroutineScope: CoroutineScope, binding: MessageCenterBinding, viewModel: MessageCenterViewModel) {
    viewModel.messages.collectIn(coroutineScope) { messages ->
      binding.messageList.removeAllViews()
      for (message in messages) {
        val item = LayoutInflater.from(binding.root.context).inflate(R.layout.message_center_item, binding.messageList, false)
        item.findViewById<TextView>(R.id.message_body).text = message.body
        val age = item.findViewById<TextView>(R.id.message_age)
        message.age.collectIn(coroutineScope) { age.text = it }
        binding.messageList.addView(item)
      }
    }
  }
}
