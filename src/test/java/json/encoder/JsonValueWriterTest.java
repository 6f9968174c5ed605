package json.encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonValueWriterTest {
    static final class Point {
        final int x;
        final String label;
        Point(int x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    static String encode(EncoderConfig config, boolean ignoreNulls, Object value) throws Exception {
        StringWriter out = new StringWriter();
        BufferedWriter buffered = new BufferedWriter(out);
        JsonValueWriter writer = new JsonValueWriter(buffered, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, ignoreNulls);
        writer.encodeValue(value);
        writer.writer.flush();
        buffered.flush();
        return out.toString();
    }

    @Test
    public void encodesRegisteredObjectsMapsDatesAndBytes() throws Exception {
        EncoderConfig config = new EncoderConfig();
        ObjectEncoder<Point> pointEncoder = (point, ctx) -> {
            ctx.add(FieldDescriptor.of("x"), point.x);
            ctx.add(FieldDescriptor.of("label"), point.label);
        };
        config.registerEncoder(Point.class, pointEncoder);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("p", new Point(3, null));
        map.put("when", new Date(0));
        map.put("bytes", new byte[] {1, 2, 3});
        map.put("gone", null);

        assertEquals("{\"p\":{\"x\":3},\"when\":\"1970-01-01T00:00:00.000Z\",\"bytes\":\"AQID\"}", encode(config, true, map));
        assertEquals("{\"p\":{\"x\":3,\"label\":null}}", encode(config, false, java.util.Collections.singletonMap("p", new Point(3, null))));
    }

    @Test
    public void rejectsNonStringKeysAndUnknownTypes() throws Exception {
        EncoderConfig config = new EncoderConfig();
        Map<Object, Object> map = new HashMap<>();
        map.put(1, "one");
        try {
            encode(config, false, map);
            fail();
        } catch (EncodingException expected) {
            assertEquals("Only String keys are currently supported in maps, got 1 of type class java.lang.Integer instead.", expected.getMessage());
        }
        try {
            encode(config, false, new Point(1, "a"));
            fail();
        } catch (EncodingException expected) {
            assertEquals("Couldn't find encoder for type json.encoder.JsonValueWriterTest.Point", expected.getMessage());
        }
    }
}
