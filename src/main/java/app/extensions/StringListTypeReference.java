/*
 * Captures the generic type List of String so Jackson can deserialize a JSON array into strings.
 */
package app.extensions;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public final class StringListTypeReference extends TypeReference<List<? extends String>> {
}
