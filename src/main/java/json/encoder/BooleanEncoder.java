package json.encoder;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * JSON encoder for objects of type {@link Boolean}.
 */
public final class BooleanEncoder implements ValueEncoder {

  // region Implementations
  @Override
  public final void encode(Object s, Object dataEncoder) throws IOException {
    ((ValueEncoderContext) dataEncoder).add((Boolean) s);
  }
  // endregion Implementations
}
