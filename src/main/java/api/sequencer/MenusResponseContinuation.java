/*
 * Coroutine body that saves a parsed MenusApiResponse into the sequencer's storage as the
 * menusResponseJson preference, serialized through JsonSerializer(1). invoke builds a fresh
 * instance that holds the response through create, then runs invokeSuspend at once. invokeSuspend
 * has no suspension points and returns Unit after the write.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import content.viewmodel.JsonSerializer;

@DebugMetadata(
   c = "welbemex.kurogo.api.updated.ApiSequencer$_menus$3",
   f = "ApiSequencer.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MenusResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // The value handed to create, read back in invokeSuspend as the MenusApiResponse to store.
   public Object result;
   public final ApiSequencer sequencer;

   public MenusResponseContinuation(ApiSequencer sequencer, Continuation<? super MenusResponseContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.sequencer = sequencer;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      MenusResponseContinuation lambda = new MenusResponseContinuation(sequencer, (Continuation)continuation);
      lambda.result = value;
      return (Continuation<Unit>)(Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Each call builds a new instance through create; a value that is not a MenusApiResponse
      // fails the cast with ClassCastException before anything is stored.
      return ((MenusResponseContinuation)(Object)create((MenusApiResponse)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      // Rethrows if the resume state carries a failure, before anything is written.
      ResultKt.throwOnFailure(state);
      MenusApiResponse response = (MenusApiResponse)result;
      sequencer.storage.putPreference("menusResponseJson", response, new JsonSerializer(1));
      return Unit.INSTANCE;
   }
}
