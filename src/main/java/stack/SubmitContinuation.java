/*
 * Holds the suspended state of ContentRequestViewModelLookup.submit: the result of the last step,
 * the Get request kept across suspension, and the label that records where to resume.
 */
package stack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "example.mobile.content.stack.ContentRequestViewModelLookup", f = "ContentRequestViewModelLookup.kt", l = {124, 125}, m = "submit")
public final class SubmitContinuation extends ContinuationImpl {
  public Object result;
  
  public ContentRequestAction.Get request;
  
  public int label;
  
  public final ContentRequestViewModelLookup repository;
  
  public SubmitContinuation(ContentRequestViewModelLookup paramContentRequestViewModelLookup, ContinuationImpl paramContinuation) {
    super(paramContinuation);
    this.repository = paramContentRequestViewModelLookup;
  }
  
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // The sign bit marks this call as a resumption of submit
    this.label |= Integer.MIN_VALUE;
    // Resuming re-enters submit itself with this object as its continuation, and passes no
    // request.
    return this.repository.submit(null, this);
  }
}
