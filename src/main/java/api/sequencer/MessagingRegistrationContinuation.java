package api.sequencer;

import S3.ContinuationMetadata;
import S3.SuspendBlock;
import Q3.Continuation2;
import Z3.BiHandler;
import M3.ResultUtils;
import M3.UnitResult;

@ContinuationMetadata(
   c = "welbemex.kurogo.api.updated.ApiSequencer$_messagingRegistration$3",
   f = "ApiSequencer.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MessagingRegistrationContinuation extends SuspendBlock implements BiHandler {
   public Object result;
   public final ApiSequencer sequencer;

   public MessagingRegistrationContinuation(ApiSequencer sequencer, Continuation2<? super MessagingRegistrationContinuation> continuation) {
      super(2, (Continuation2)continuation);
      this.sequencer = sequencer;
   }

   @Override
   public final Continuation2<UnitResult> create(Object value, Continuation2<?> continuation) {
      MessagingRegistrationContinuation lambda = new MessagingRegistrationContinuation(sequencer, (Continuation2)continuation);
      lambda.result = value;
      return (Continuation2<UnitResult>)(Continuation2)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((MessagingRegistrationContinuation)(Object)create((MessagingRegistrationResponse)value, (Continuation2)continuation)).invokeSuspend(UnitResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      ResultUtils.throwOnFailure(state);
      MessagingRegistrationResponse response = (MessagingRegistrationResponse)result;
      sequencer.getStorage().save("messagingRegistrationResponseJson", response, new MessagingRequestMapper(0));
      return UnitResult.INSTANCE;
   }
}
