package json.encoder;

import java.io.IOException;

import r3.f_2;
import r3.g_2;

/**
 * JSON encoder for objects of type {@link Boolean}.
 */
public final class BooleanEncoder implements f_2 {

  // region Implementations
  @Override
  public final void a(Object s, Object dataEncoder) throws IOException {
    ((g_2) dataEncoder).e((Boolean) s);
  }
  // endregion Implementations
}
