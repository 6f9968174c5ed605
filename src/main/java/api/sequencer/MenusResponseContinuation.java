package api.sequencer;

import S3.ContinuationMetadata;
import S3.SuspendBlock;
import Q3.Continuation2;
import Z3.BiHandler;
import M3.ResultUtils;
import M3.UnitResult;
import S4.ValueSerializer;

@ContinuationMetadata(
   c = "welbemex.kurogo.api.updated.ApiSequencer$_menus$3",
   f = "ApiSequencer.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MenusResponseContinuation extends SuspendBlock implements BiHandler {
   public Object result;
   public final ApiSequencer sequencer;

   public MenusResponseContinuation(ApiSequencer sequencer, Continuation2<? super MenusResponseContinuation> continuation) {
      super(2, (Continuation2)continuation);
      this.sequencer = sequencer;
   }

   @Override
   public final Continuation2<UnitResult> create(Object value, Continuation2<?> continuation) {
      MenusResponseContinuation lambda = new MenusResponseContinuation(sequencer, (Continuation2)continuation);
      lambda.result = value;
      return (Continuation2<UnitResult>)(Continuation2)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((MenusResponseContinuation)(Object)create((MenusApiResponse)value, (Continuation2)continuation)).invokeSuspend(UnitResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      ResultUtils.throwOnFailure(state);
      MenusApiResponse response = (MenusApiResponse)result;
      sequencer.getStorage().save("menusResponseJson", response, new ValueSerializer(1));
      return UnitResult.INSTANCE;
   }
}
