package api.sequencer;

import M3.UnitResult;

public final class EmptyStringConsumer implements Z3.Handler2 {
   public static final EmptyStringConsumer INSTANCE = new EmptyStringConsumer();

   @Override
   public final Object invoke(Object value) {
      return UnitResult.INSTANCE;
   }
}
