/*
 * Builds the message center as native content, pairing a message list view model with a toolbar
 * titled from a string resource, or returns null when the repository is disabled.
 */
package torvebex

import api.response.CommunicateRepository
import resources.ResourceProvider
import stack.ContentScope
import welbemex.kurogo.R

class CommunicateNativeContentFactory(
  private val repository: CommunicateRepository,
  private val resourceProvider: ResourceProvider
) : suspend (ContentScope) -> NativeContentViewModel? {

  override suspend fun invoke(scope: ContentScope): NativeContentViewModel? {
    return if (repository.isEnabled()) {
      val content =
        MessageCenterViewModel(
          repository,
          resourceProvider
        )
      NativeContentViewModel(
        content,
        NativeContentToolbarViewModel(resourceProvider.getString(R.string.message_center_native))
      )
    } else {
      // Returning null lets a composite factory fall through to its next factory.
      null
    }
  }

}
