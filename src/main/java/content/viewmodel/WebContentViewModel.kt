package content.viewmodel

import androidx.lifecycle.ViewModel
import renvitro.MutableUrlConfig

/**
 * The overall model specification of a web content page.
 * @param model (which is a [WebViewViewModel]).
 * @param tabs (which is a [InternalBrowserControlViewModel]).
 * @param requestRenviTro the url of this page's parsed query.
 * */
class WebContentViewModel(
  @JvmField val model: WebViewViewModel,
  @JvmField val tabs: InternalBrowserControlViewModel,
  @JvmField val requestRenviTro: MutableUrlConfig,
) : ViewModel() {
  /** true when [requestRenviTro] is embedded and its native browser parameter isn't "internal_page". */
  @JvmField val openInBrowser: Boolean = requestRenviTro.isEmbedded &&
          requestRenviTro.getParam("_renvitro_nativebrowser") != "internal_page"

  // [tabs] takes no part in equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (WebContentViewModel::class.java != other?.javaClass) return false

    other as WebContentViewModel

    if (model != other.model) return false
    if (requestRenviTro != other.requestRenviTro) return false

    return true
  }

  override fun hashCode(): Int {
    var result = model.hashCode()
    result = 31 * result + requestRenviTro.hashCode()
    return result
  }
}
