/*
 * Cache entry for a full ContentRequest. It keeps a typed reference to the request alongside the
 * base field and a mutable WebContentViewModel slot.
 */
package stack;

import kotlin.jvm.internal.Intrinsics;

import app.content.BaseContentRequest;
import app.content.ContentRequest;

import content.viewmodel.WebContentViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class StackCacheEntry extends ContentScope {
  public final ContentRequest contentRequest;
  
  /**
   * Starts null, and nothing in this class assigns it, so callers set and read it directly.
   */
  public WebContentViewModel loader;
  
  public StackCacheEntry(ContentRequest contentRequest, CoroutineScope context) {
    super((BaseContentRequest)contentRequest, context);
    Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
    this.contentRequest = contentRequest;
  }

  public final ContentRequest getRequest() {
    return this.contentRequest;
  }

  @Override
  public final BaseContentRequest getContentRequest() {
    return this.contentRequest;
  }
}
