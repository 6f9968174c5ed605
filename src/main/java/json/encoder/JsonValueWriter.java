/*
 * Serializes Java values into an android.util.JsonWriter wrapped around the given BufferedWriter.
 * encodeValue dispatches on the runtime type. Null, boxed numbers, arrays (byte arrays as Base64),
 * collections and String-keyed maps are written directly. Other types go first to a registered
 * object encoder, wrapped in a JSON object, then to a value encoder, then to enum handling by
 * name, and finally to the fallback encoder. The ObjectEncoderContext add methods write named fields and
 * are what object encoders call back into. The ValueEncoderContext add methods write bare string
 * and boolean values for value encoders.
 */
package json.encoder;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Writer to write JSON values directly into a {@link JsonWriter}.
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
  public final JsonWriter writer;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final boolean ignoreNullValues;
  /**
   * Final and set to true in the constructor, so ensureOpen's exception cannot fire from this
   * class.
   */
  public final boolean open;

  // region Constructor
  public JsonValueWriter(BufferedWriter writer,
                         HashMap objectEncoders,
                         HashMap valueEncoders,
                         UnknownTypeEncoder fallbackEncoder,
                         boolean ignoreNullValues) {
    super();
    this.open = true;
    // Wraps the caller's writer. This class never flushes or closes it, so the caller must do
    // both.
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }
  // endregion Constructor

  // region Implementations
  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException {
    // descriptor.getName() supplies the JSON field name.
    String key = descriptor.getName();
    this.ensureOpen();
    JsonWriter writer = this.writer;
    writer.name(key);
    this.ensureOpen();
    writer.value(value);
    // Returns this so field writes can be chained.
    return (ObjectEncoderContext) this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException {
    String key = descriptor.getName();
    this.ensureOpen();
    JsonWriter writer = this.writer;
    writer.name(key);
    this.ensureOpen();
    writer.value(value);
    return (ObjectEncoderContext) this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException {
    // Object fields go through encodeField, which honours ignoreNullValues. The long and int
    // overloads always write their field.
    this.encodeField(value, descriptor.getName());
    return (ObjectEncoderContext) this;
  }

  @Override
  public final ValueEncoderContext add(String value) throws IOException {
    this.ensureOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean value) throws IOException {
    this.ensureOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(String name, Object value) throws IOException {
    this.encodeField(value, name);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(String name, double value) throws IOException {
    this.ensureOpen();
    this.writer.name(name);
    this.writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(String name, int value) throws IOException {
    this.ensureOpen();
    this.writer.name(name);
    this.writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(String name, long value) throws IOException {
    this.ensureOpen();
    this.writer.name(name);
    this.writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(String name, boolean value) throws IOException {
    this.ensureOpen();
    this.writer.name(name);
    this.writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, float value) throws IOException {
    return this.add(descriptor.getName(), (double) value);
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException {
    return this.add(descriptor.getName(), value);
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException {
    return this.add(descriptor.getName(), value);
  }

  @Override
  public final ObjectEncoderContext inline(Object value) throws IOException {
    // Writes the fields of value into the object being written, without braces of its own.
    ObjectEncoder objectEncoder = (ObjectEncoder<?>) (objectEncoders.get(value.getClass()));
    if (objectEncoder == null) {
      throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
    objectEncoder.encode(value, this);
    return this;
  }

  @Override
  public final ObjectEncoderContext nested(String name) throws IOException {
    // This writer keeps no child contexts, so a nested object cannot be closed behind the caller.
    throw new EncodingException("Nested contexts are not supported: " + name);
  }

  @Override
  public final ObjectEncoderContext nested(FieldDescriptor descriptor) throws IOException {
    return this.nested(descriptor.getName());
  }

  @Override
  public final ValueEncoderContext add(float value) throws IOException {
    this.ensureOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(double value) throws IOException {
    this.ensureOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(int value) throws IOException {
    this.ensureOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(long value) throws IOException {
    this.ensureOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(byte[] value) throws IOException {
    this.ensureOpen();
    if (value == null) {
      this.writer.nullValue();
    } else {
      this.writer.value(Base64.encodeToString(value, Base64.NO_WRAP));
    }
    return this;
  }
  // endregion Implementations

  // region Public Methods
  public final JsonValueWriter encodeValue(Object value) throws IOException {
    // clazz is null only when value is null, and that case is handled first, so the later
    // clazz.isArray() cannot throw.
    Class<?> clazz = value == null ? null : value.getClass();

    if (value == null) {
      writer.nullValue();
    } else if (value instanceof Number) {
      writer.value((Number) value);
    } else if (clazz.isArray()) {
      // A byte[] becomes one Base64 string rather than an array; for example {1, 2, 3} is written
      // as "AQID". NO_WRAP keeps line breaks out of the JSON string.
      if (value instanceof byte[]) {
        byte[] bytesValue = (byte[]) value;
        this.ensureOpen();
        writer.value(Base64.encodeToString(bytesValue, Base64.NO_WRAP));
      } else {
        writer.beginArray();

        // Primitive arrays cannot be cast to Object[], so each element type gets its own loop
        // writing raw values.
        if (value instanceof int[]) {
          int[] intArrValue = (int[]) value;
          int len = intArrValue.length;

          for (int i = 0; i < len; i++) {
            int element = intArrValue[i];
            writer.value(element);
          }
        } else if (value instanceof long[]) {
          long[] longArrValue = (long[]) value;
          int len = longArrValue.length;

          for (int i = 0; i < len; i++) {
            long element = longArrValue[i];
            this.ensureOpen();
            writer.value(element);
          }
        } else if (value instanceof double[]) {
          double[] doubleArrValue = (double[]) value;
          int len = doubleArrValue.length;

          for (int i = 0; i < len; i++) {
            double element = doubleArrValue[i];
            writer.value(element);
          }
        } else if (value instanceof boolean[]) {
          boolean[] booleanArrValue = (boolean[]) value;
          int len = booleanArrValue.length;

          for (int i = 0; i < len; i++) {
            boolean element = booleanArrValue[i];
            writer.value(element);
          }
        } else if (value instanceof Number[]) {
          // Number[] elements recurse through encodeValue, so a null element becomes JSON null.
          Number[] arr = (Number[]) value;
          int len = arr.length;

          for (int i = 0; i < len; i++) {
            Number element = arr[i];
            encodeValue(element);
          }
        } else {
          // Remaining arrays are treated as Object[], and each element recurses, so nested arrays,
          // collections and maps nest in the output.
          Object[] objArr = (Object[]) value;
          int len = objArr.length;

          for (int i = 0; i < len; i++) {
            Object element = objArr[i];
            encodeValue(element);
          }
        }

        // Closes the array opened before the element-type branches, whichever of them ran.
        writer.endArray();
      }
    } else if (value instanceof Collection) {
      // Any Collection becomes a JSON array in its iterator's order.
      Collection<?> collection = (Collection<?>) value;
      writer.beginArray();
      Iterator iterator = collection.iterator();

      while (iterator.hasNext()) {
        Object collectionVal = iterator.next();
        encodeValue(collectionVal);
      }

      writer.endArray();
    } else if (value instanceof Map) {
      // Maps become JSON objects. Each entry goes through encodeField, so null values are dropped
      // when ignoreNullValues is set.
      Map<?, ?> map = (Map<?, ?>) value;
      writer.beginObject();
      Iterator entries = map.entrySet().iterator();

      while (entries.hasNext()) {
        Map.Entry<?, ?> e = (Map.Entry<?, ?>) entries.next();
        Object keyObj = e.getKey();

        try {
          // A non-String key fails this cast and is reported as EncodingException with the key and its type. A
          // null key passes the cast.
          String key = (String) keyObj;
          Object mapVal = e.getValue();
          encodeField(mapVal, key);
        } catch (ClassCastException e2) {
          String format =
            String.format("Only String keys are currently supported in maps, got %s of "
              + "type %s instead.", keyObj, keyObj.getClass());
          throw new EncodingException(format, e2);
        }
      }

      writer.endObject();
    } else {
      // Lookup uses the exact runtime class, so a subclass of a registered class does not match.
      ObjectEncoder objectEncoder = (ObjectEncoder<?>) (objectEncoders.get(value.getClass()));

      if (objectEncoder != null) {
        // Object encoders write only fields, so the braces are written here around their call.
        this.writer.beginObject();
        objectEncoder.encode(value, this);
        this.writer.endObject();

      } else {
        // Value encoders write one bare value; the String and Date encoders do so by calling back
        // into add(String).
        ValueEncoder valueEncoder = (ValueEncoder<?>) (valueEncoders.get(value.getClass()));
        if (valueEncoder != null) {
          valueEncoder.encode(value, this);
        } else if (value instanceof Enum) {
          String elemValue = ((Enum<?>) value).name();
          this.ensureOpen();
          writer.value(elemValue);
        } else {
          // With UnknownTypeEncoder as the fallback, the encode() call throws EncodingException before endObject
          // runs.
          this.writer.beginObject();
          this.fallbackEncoder.encode(value, this);
          this.writer.endObject();
        }
      }
    }

    return this;
  }
  // endregion Public Methods

  // region Helper Methods
  public final JsonValueWriter encodeField(Object value, String key) throws IOException {
    // With ignoreNullValues set, a null writes neither the name nor a value. Otherwise a null
    // writes the name followed by JSON null.
    if (this.ignoreNullValues) {
      if (value == null) {
        return this;
      }
      this.ensureOpen();
      this.writer.name(key);
      this.encodeValue(value);
      return this;
    }

    this.ensureOpen();
    this.writer.name(key);
    if (value == null) {
      writer.nullValue();
    } else {
      encodeValue(value);
    }
    return this;
  }

  /**
   * Guard called before most writes. It checks the open flag and throws IllegalStateException when
   * the flag is false.
   */
  public final void ensureOpen() throws IOException {
    if (!open) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
  // endregion Helper Methods
}
