/*
 * Base cache entry pairing a content request with the coroutine scope that runs its work; the
 * cache reducer cancels this scope when the entry is cleared or reset.
 */
package stack;

import app.content.BaseContentRequest;

import kotlinx.coroutines.CoroutineScope;

public abstract class ContentScope {
  public final BaseContentRequest contentRequest;
  
  public final CoroutineScope context;
  
  public ContentScope(BaseContentRequest contentRequest, CoroutineScope context) {
    this.contentRequest = contentRequest;
    this.context = context;
  }
  
  public BaseContentRequest getContentRequest() {
    return this.contentRequest;
  }
}
