package torvebex

import api.response.CommunicateRepository
import resources.ResourceProvider
import stack.ContentScope

class CommunicateNativeContentFactory(
  private val repository: CommunicateRepository,
  private val resourceProvider: ResourceProvider
) : suspend (ContentScope) -> ContentItem? {

  override suspend fun invoke(scope: ContentScope): ContentItem? {
    val (stack) = scope
    return if (repository.isEnabled()) {
      val content =
        MessageCenterViewModel(
          repository,
          resourceProvider
        )
      ContentItem(
        content,
        ContentTitle(resourceProvider.getString(R.string.message_center_native))
      )
    } else {
      null
    }
  }

}
