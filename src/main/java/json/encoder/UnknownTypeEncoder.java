/*
 * Fallback encoder that writes nothing and always fails with EncodingException, naming the value's class.
 */
package json.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * JSON encoder which should be used if no better matching encoder is found for the type.
 */
public final class UnknownTypeEncoder implements ObjectEncoder {

  // region Implementations
  @Override
  public final void encode(Object obj, Object context) {
    // obj must be non-null; for anonymous or local classes getCanonicalName returns null, and the
    // message then says "null".
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
  // endregion Implementations
}
