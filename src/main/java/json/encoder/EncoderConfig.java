/*
 * Collects encoder registrations for a JSON encoding setup: object encoders (ObjectEncoder) keyed by class
 * in one map, value encoders (ValueEncoder) in another, plus a fallback encoder and a null-skipping flag.
 * The constructor pre-registers String, Boolean and Date as value encoders, and registerEncoder() adds object
 * encoders. Each registration removes the class from the other map, so a class sits in at most one
 * map. The two maps, the fallback and the flag match the parameters of JsonValueWriter's
 * constructor.
 */
package json.encoder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class EncoderConfig implements com.google.firebase.encoders.config.EncoderConfig<EncoderConfig> {
  public static final UnknownTypeEncoder unknownEncoder;
  public static final StringEncoder stringEncoder;
  public static final BooleanEncoder booleanEncoder;
  public static final DateEncoder dateEncoder;

  // region Properties
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final UnknownTypeEncoder fallbackEncoder;
  public boolean ignoreNullValues;
  // endregion Properties

  // region Constants
  static {
    unknownEncoder = new UnknownTypeEncoder();
    stringEncoder = new StringEncoder();
    booleanEncoder = new BooleanEncoder();
    dateEncoder = new DateEncoder();
  }
  // endregion Constants

  // region Constructor
  public EncoderConfig() {
    this.objectEncoders = new HashMap();
    this.valueEncoders = new HashMap();
    this.fallbackEncoder = EncoderConfig.unknownEncoder;
    this.ignoreNullValues = false;
    this.valueEncoders.put(String.class, EncoderConfig.stringEncoder);
    // These removals keep the one-map rule. On a fresh config they find nothing.
    this.objectEncoders.remove(String.class);
    this.valueEncoders.put(Boolean.class, EncoderConfig.booleanEncoder);
    this.objectEncoders.remove(Boolean.class);
    this.valueEncoders.put(Date.class, EncoderConfig.dateEncoder);
    this.objectEncoders.remove(Date.class);
  }
  // endregion Constructor

  // region Implementations
  public final EncoderConfig registerEncoder(Class clazz, ObjectEncoder encoder) {
    // Registering a class here drops any value encoder for it, so an object encoder for Date
    // replaces the built-in date string.
    this.objectEncoders.put(clazz, encoder);
    this.valueEncoders.remove(clazz);
    // Returns this so registrations can be chained.
    return this;
  }

  public final EncoderConfig registerEncoder(Class clazz, ValueEncoder encoder) {
    this.valueEncoders.put(clazz, encoder);
    this.objectEncoders.remove(clazz);
    return this;
  }
  // endregion Implementations

  // region Classes
  public static final class DateEncoder implements ValueEncoder {
    public static final SimpleDateFormat dateFormat;

    // region Constants
    static {
      // The pattern writes milliseconds and a literal 'Z' suffix rather than a computed zone
      // offset.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      dateFormat = format;
      // The zone must be UTC for the literal 'Z' in the pattern to be true. With the default zone
      // the local time would be written but still labelled Z.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    // endregion Constants

    // region Implementations
    @Override
    public final void encode(Object s, Object dataEncoder) throws IOException {
      // The cast requires a Date. The formatted text is written through ValueEncoderContext.add as a JSON string.
      Date date = (Date) s;
      ((ValueEncoderContext) dataEncoder).add(dateFormat.format(date));
    }
    // endregion Implementations
  }
  // endregion Classes
}
