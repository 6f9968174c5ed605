/*
 * Reducer step for the view-model cache: from the current map of content request to ContentScope
 * and an action, it returns the next map. Get adds an entry with a fresh scope unless the request
 * is already there, Clear cancels and removes the listed entries, and ResetAction cancels every
 * entry and empties the map. Each call to invoke makes a new instance that holds the map and
 * action, then runs invokeSuspend at once, and no step suspends.
 */
package stack;

import app.content.BaseContentRequest;
import app.content.ContentRequest;
import app.content.ItemContentRequest;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

@DebugMetadata(c = "example.mobile.content.stack.ContentRequestViewModelLookup$viewModelsCache$1", f = "ContentRequestViewModelLookup.kt", l = {}, m = "invokeSuspend")
public final class ViewModelsCacheContinuation  extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public Map cache;

  public ContentRequestAction action;

  public final ContentRequestViewModelLookup repository;

  public ViewModelsCacheContinuation(ContentRequestViewModelLookup paramContentRequestViewModelLookup, Continuation<? super ViewModelsCacheContinuation> paramContinuation) {
    super(3, (Continuation)paramContinuation);
    this.repository = paramContentRequestViewModelLookup;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3) {
    Map map = (Map)paramObject1;
    ContentRequestAction contentRequestAction = (ContentRequestAction)paramObject2;
    Continuation continuation = (Continuation)paramObject3;
    ViewModelsCacheContinuation viewModelsCacheContinuation = new ViewModelsCacheContinuation(this.repository, continuation);
    viewModelsCacheContinuation.cache = map;
    viewModelsCacheContinuation.action = contentRequestAction;
    return viewModelsCacheContinuation.invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object paramObject) {
    ResultKt.throwOnFailure(paramObject);
    Map map = this.cache;
    ContentRequestAction contentRequestAction = this.action;
    if (contentRequestAction instanceof ContentRequestAction.Get) {
      BaseContentRequest baseContentRequest = ((ContentRequestAction.Get)contentRequestAction).contentRequest;
      // If the request is already cached, the same map comes back, which keeps the existing scope
      // and its running work.
      if (map.containsKey(baseContentRequest))
        return map;
      // SupervisorJob(null) has no parent, so it replaces any job from the repository scope: each
      // entry can be cancelled on its own, and a failing child does not cancel its siblings.
      CoroutineScope parentScope = this.repository.scope;
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      // Each entry runs on the main dispatcher under its own supervisor job
      CoroutineScope scope = CoroutineScopeKt.plus(parentScope, mainDispatcher.plus(SupervisorKt.SupervisorJob(null)));
      String str = baseContentRequest.getContent().getName();
      // Content without an id gets an unnamed scope.
      if (str != null)
        scope = CoroutineScopeKt.plus(scope, new CoroutineName(str));
      ContentScope contentScope;
      // Only ContentRequest and ItemContentRequest are handled; any other subtype throws
      // NoWhenBranchMatchedException.
      if (baseContentRequest instanceof ContentRequest) {
        contentScope = new StackCacheEntry((ContentRequest)baseContentRequest, scope);
      } else if (baseContentRequest instanceof ItemContentRequest) {
        contentScope = new ItemCacheEntry((ItemContentRequest)baseContentRequest, scope);
      } else {
        throw new NoWhenBranchMatchedException();
      } 
      // plus returns a new map with the added pair and leaves the incoming map unchanged.
      return MapsKt.plus(map, new Pair(baseContentRequest, contentScope));
    }
    if (contentRequestAction instanceof ContentRequestAction.Clear) {
      for (BaseContentRequest baseContentRequest : ((ContentRequestAction.Clear)contentRequestAction).contentRequests) {
        ContentScope contentScope = (ContentScope)map.get(baseContentRequest);
        // A request missing from the map skips cancellation but still goes through the copy below.
        if (contentScope != null)
          CoroutineScopeKt.cancel(contentScope.context, null);
        // Copying before removal leaves the caller's map untouched, at the cost of one full copy
        // per listed request.
        map = new LinkedHashMap(map);
        map.remove(baseContentRequest);
        // The result shrinks to a singleton map for one entry and to the empty map for none;
        // clearing one of two entries leaves a singleton map.
        int i = map.size();
        if (i != 0) {
          if (i != 1)
            continue;
          map = MapsKt.toSingletonMap(map);
          continue;
        } 
        map = MapsKt.emptyMap();
      } 
      return map;
    }
    if (!Intrinsics.areEqual(contentRequestAction, ContentRequestAction.ResetAction.INSTANCE))
      throw new NoWhenBranchMatchedException();
    // Every scope is cancelled before the map is dropped, so no entry's work outlives a reset.
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
      CoroutineScopeKt.cancel(((ContentScope)entry.getValue()).context, null);
    return MapsKt.emptyMap();
  }
}
