/*
 * Jackson helpers for building, parsing and reading JSON trees. Each call makes its own
 * ObjectMapper, so no state is shared and calls need no order. The typed getters all go through
 * getValueNode, which accepts only a present, non-null scalar. So a missing key, a JSON null, an
 * object or an array gives null rather than a default. mapFields and fieldsToMap walk an object's
 * fields in the order the node yields them.
 */
package app.extensions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import content.viewmodel.CookieParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class JsonHelper {

    public static final ObjectNode buildObjectNode(Function1<? super ObjectNode, Unit> block) {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        // The block fills the empty node in place, and that same node is returned.
        block.invoke(node);
        return node;
    }

    public static final JsonNode parseTree(String json) {
        try {
            JsonNode jsonNode;

            ObjectMapper mapper = new ObjectMapper();
            jsonNode = mapper.readTree(json);

            return jsonNode;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so a checked exception from readTree reaches the caller
            // unwrapped even though none is declared.
            throw sneakyThrow(thrown);
        }
    }

    public static final ArrayList parseAndMapList
            (String json, CookieParser urlParser) throws JsonProcessingException {

        ObjectMapper mapper = new ObjectMapper();
        List urls = (List) mapper.readValue(json, new StringListTypeReference());
        ArrayList destination = new ArrayList();
        Iterator iterator = ((Iterable) urls).iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // A null from the parser drops that element; for example, three strings with one
            // rejected give a two-item list.
            Object listItem = urlParser.invoke(element);

            if (listItem != null) {
                destination.add(listItem);
            }
        }

        return destination;
    }

    public static final ObjectNode toObjectNode(Map<String, String> map) {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry key = (Map.Entry) iterator.next();
            String val = (String) key.getValue();
            node.put((String) key.getKey(), val);
        }

        return node;
    }

    public static final Boolean getBoolean(String key, JsonNode jsonObject) {
        JsonNode valueNode = getValueNode(key, jsonObject);
        // asBoolean converts text too: "true" gives true, and other text such as "yes" gives
        // false.
        return valueNode != null ? valueNode.asBoolean(): null ;
    }

    public static final Double getDouble(String key, JsonNode jsonObject) {
        JsonNode valueNode = getValueNode(key, jsonObject);
        // Text that is not a number gives 0.0 rather than null; for example, "abc" reads as 0.0.
        return valueNode != null ? valueNode.asDouble(): null ;
    }

    public static final Float getFloat(String key, JsonNode jsonObject) {
        Double value = getDouble(key, jsonObject);
        return value != null ? (float)value.doubleValue(): null ;
    }

    public static final Long getLong(String key, JsonNode jsonObject) {
        JsonNode valueNode = getValueNode(key, jsonObject);
        // A decimal is truncated; for example, 2.9 reads as 2.
        return valueNode != null ? valueNode.asLong(): null ;
    }

    public static final JsonNode getObject(String key, JsonNode jsonObject) {

        JsonNode objectNode = jsonObject.get(key);

        // Only object nodes pass; an array or scalar under the key gives null.
        return objectNode != null && objectNode.isNull()==false && objectNode.isObject() ?
                objectNode: null ;

    }

    public static final String getString(String key, JsonNode jsonObject) {

        JsonNode valueNode = getValueNode(key, jsonObject);
        String text = valueNode != null ? valueNode.asText(): null ;
        // A number or boolean comes back in its text form; for example, 3 comes back as "3".
        return text != null ? StringsKt.trim(text).toString(): null ;

    }

    public static final JsonNode getValueNode(String key, JsonNode jsonObject) {
        JsonNode valueNode = jsonObject.get(key);
        // jsonObject must not be null; get gives null for a missing key, or when jsonObject is not
        // an object.
        return valueNode != null && valueNode.isNull()==false && valueNode.isValueNode()?
                valueNode: null ;
    }

    public static final boolean isNonEmptyObject(JsonNode node) {
        return node.isObject() && node.size() > 0;
    }

    public static final <T> List<T> mapFields(JsonNode node,
            Function1<? super Map.Entry<String, ? extends JsonNode>, ? extends T> transform) {
        Iterator fields = node.fields();
        Sequence sequence = SequencesKt.asSequence(fields);
        Sequence mapped = SequencesKt.map(sequence, (Function1) transform);
        return SequencesKt.toList(mapped);
    }

    public static final LinkedHashMap fieldsToMap(JsonNode node) {
        Iterator fields = node.fields();
        Sequence sequence = SequencesKt.asSequence(fields);
        // A LinkedHashMap keeps the fields in the order the node yields them.
        LinkedHashMap destination = new LinkedHashMap();
        Iterator iterator = sequence.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            JsonNode value = (JsonNode) entry.getValue();
            // Containers have empty text, so {"a":{"b":1}} maps "a" to "", and a JSON null maps to
            // "null".
            String text = value != null ? value.asText(): null ;
            destination.put(key, text);
        }

        return destination;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
