/*
 * Coroutine body that stores a MessagingRegistrationResponse in the sequencer's storage under the
 * messagingRegistrationResponseJson preference, serialized with MessagingRequestMapper(0). Each
 * invoke builds a new instance that carries the response through create and runs invokeSuspend
 * directly. invokeSuspend completes without suspending and returns Unit.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "welbemex.kurogo.api.updated.ApiSequencer$_messagingRegistration$3",
   f = "ApiSequencer.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MessagingRegistrationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set by create to the registration response that invokeSuspend stores.
   public Object result;
   public final ApiSequencer sequencer;

   public MessagingRegistrationContinuation(ApiSequencer sequencer, Continuation<? super MessagingRegistrationContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.sequencer = sequencer;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      MessagingRegistrationContinuation lambda = new MessagingRegistrationContinuation(sequencer, (Continuation)continuation);
      lambda.result = value;
      return (Continuation<Unit>)(Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The cast to MessagingRegistrationResponse means a value of another type fails with
      // ClassCastException before any storage call.
      return ((MessagingRegistrationContinuation)(Object)create((MessagingRegistrationResponse)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      // A failed resume state is rethrown before the preference is written.
      ResultKt.throwOnFailure(state);
      MessagingRegistrationResponse response = (MessagingRegistrationResponse)result;
      sequencer.storage.putPreference("messagingRegistrationResponseJson", response, new MessagingRequestMapper(0));
      return Unit.INSTANCE;
   }
}
