/*
 * Actions taken by the view-model cache reducer: Get asks for the entry of one request, Clear
 * drops a group of requests, and ResetAction drops everything. Get and Clear compare by content,
 * so two actions built from equal requests are equal. ResetAction is one shared instance and is
 * matched by identity.
 */
package stack;

import kotlin.jvm.internal.Intrinsics;

import app.content.BaseContentRequest;

import java.util.Collection;

public abstract class ContentRequestAction {
  public ContentRequestAction() {}
  
  public static final class Clear extends ContentRequestAction {
    public final Collection<BaseContentRequest> contentRequests;
    
    public Clear(Collection<? extends BaseContentRequest> contentRequests) {
      // The collection is stored as passed, not copied, so later changes to it show through here
      // and in equals and hashCode.
      this.contentRequests = (Collection)contentRequests;
    }
    
    public boolean equals(Object param1Object) {
      if (this == param1Object)
        return true; 
      if (!(param1Object instanceof Clear))
        return false; 
      // Equality follows the collection's own equals, so a List and a Set holding the same
      // requests are not equal.
      return Intrinsics.areEqual(this.contentRequests, ((Clear)param1Object).contentRequests);
    }
    
    public int hashCode() {
      return this.contentRequests.hashCode();
    }
    
    public String toString() {
      return "Clear(contentRequests=" + this.contentRequests + ')';
    }
  }
  
  public static final class Get extends ContentRequestAction {
    public final BaseContentRequest contentRequest;
    
    public Get(BaseContentRequest param1BaseContentRequest) {
      // A null request is rejected here, so hashCode below never sees null.
      Intrinsics.checkNotNullParameter(param1BaseContentRequest, "contentRequest");
      this.contentRequest = param1BaseContentRequest;
    }
    
    public boolean equals(Object param1Object) {
      if (this == param1Object)
        return true; 
      if (!(param1Object instanceof Get))
        return false; 
      return Intrinsics.areEqual(this.contentRequest, ((Get)param1Object).contentRequest);
    }
    
    public int hashCode() {
      return this.contentRequest.hashCode();
    }
    
    public String toString() {
      return "Get(contentRequest=" + this.contentRequest + ')';
    }
  }
  
  public static final class ResetAction extends ContentRequestAction {
    public static final ResetAction INSTANCE = new ResetAction();
  }
}
