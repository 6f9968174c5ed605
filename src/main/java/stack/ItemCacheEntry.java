/*
 * Cache entry for an ItemContentRequest. It keeps its own typed field next to the base field, both
 * holding the same request, so getContentRequest returns it without a cast.
 */
package stack;

import kotlin.jvm.internal.Intrinsics;

import app.content.BaseContentRequest;
import app.content.ItemContentRequest;

import kotlinx.coroutines.CoroutineScope;

public final class ItemCacheEntry extends ContentScope {
  public final ItemContentRequest contentRequest;
  
  public ItemCacheEntry(ItemContentRequest contentRequest, CoroutineScope context) {
    super((BaseContentRequest)contentRequest, context);
    Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
    this.contentRequest = contentRequest;
  }

  @Override
  public final BaseContentRequest getContentRequest() {
    return this.contentRequest;
  }
}
