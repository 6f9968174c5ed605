/*
 * Fallback encoder that writes nothing and always fails with b_2, naming the value's class.
 */
package json.encoder;

import r3.b_2;
import r3.d_2;

/**
 * JSON encoder which should be used if no better matching encoder is found for the type.
 */
public final class UnknownTypeEncoder implements d_2 {

  // region Implementations
  @Override
  public final void a(Object obj, Object context) {
    // obj must be non-null; for anonymous or local classes getCanonicalName returns null, and the
    // message then says "null".
    throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
  // endregion Implementations
}
