/*
 * Function1 that ignores its argument and always returns Unit.INSTANCE; INSTANCE gives a ready
 * shared instance.
 */
package api.sequencer;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EmptyStringConsumer implements Function1 {
   public static final EmptyStringConsumer INSTANCE = new EmptyStringConsumer();

   @Override
   public final Object invoke(Object value) {
      return Unit.INSTANCE;
   }
}
