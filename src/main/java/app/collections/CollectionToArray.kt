/*
 * Copies a collection's elements into object arrays in the style of Java's toArray contract. Both
 * functions size the array from the collection's reported size but then trust only the iterator.
 * If the iterator yields fewer elements, the result is trimmed or null-terminated. If it yields
 * more, the array grows by about half each time it fills.
 */
package app.collections

import java.util.Arrays

/**
 * Returns an array containing all of the elements of this collection using the provided array
 * ([typedArray]). If the collection fits into the provided array, returns the same array instance
 * filled with the collection elements starting from index 0.
 *
 * If the collection does not fit into the [typedArray], a new array of the same type is allocated
 * and returned. However, if the [typedArray] is larger than the collection, the first element
 * of the array following the collection elements is set to `null`.
 *
 * @return `typedArray` if the collection fits into the array or a newly allocated array of the same
 * type with the collection elements.
 */
fun toArrayTyped(collection: Collection<*>, typedArray: Array<Any?>): Array<Any?> {
    val size = collection.size
    // An empty collection writes only the null terminator and returns the caller's array.
    if (size == 0) {
        if (typedArray.isNotEmpty()) {
            typedArray[0] = null
        }
        return typedArray
    }

    val it = collection.iterator()
    // If size was nonzero but the iterator is already exhausted, this is treated the same as
    // empty.
    if (!it.hasNext()) {
        if (typedArray.isNotEmpty()) {
            typedArray[0] = null
        }
        return typedArray
    }

    var dest = if (size <= typedArray.size) {
        typedArray
    } else {
        // The new array keeps the runtime component type of typedArray, so callers can cast the
        // result to their element type.
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(
            /* componentType = */ typedArray.javaClass.componentType,
            /* size = */ size,
        ) as Array<Any?>
    }

    var i = 0
    while (true) {
        dest[i++] = it.next()
        // The array is full, so either iteration is done or the iterator gave more elements than
        // size reported.
        if (i >= dest.size) {
            if (!it.hasNext()) return dest
            // For example, i = 10 gives (31) ushr 1 = 15, which is roughly 1.5 times growth.
            val newSize = (3 * i + 1).ushr(1)
            // The grown size overflowed and the array is already at its maximum size.
            if (newSize <= i && i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            // When the growth overflows, the size is capped at Int.MAX_VALUE - 2 rather than
            // wrapping around.
            dest = Arrays.copyOf(dest, if (newSize > i) newSize else Int.MAX_VALUE - 2)
        } else if (!it.hasNext()) {
            // The caller's array had spare room, so the slot after the last element is set to
            // null.
            if (dest === typedArray) {
                typedArray[i] = null
                return typedArray
            }
            // dest is a grown or newly allocated array, so it is trimmed to the i elements
            // actually read.
            return Arrays.copyOf(dest, i)
        }
    }
}

/**
 * This single zero-length array is shared by every toArray call on an empty collection.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Returns a new array containing all the elements of [collection], or the shared [EMPTY_ARRAY]
 * if the collection has none.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }

    val it = collection.iterator()
    if (!it.hasNext()) {
        return EMPTY_ARRAY
    }

    var dest = arrayOfNulls<Any>(size)

    var i = 0
    while (true) {
        dest[i++] = it.next()
        if (i >= dest.size) {
            if (!it.hasNext()) return dest
            val newSize = (3 * i + 1).ushr(1)
            // The grown size overflowed and the array is already at its maximum size.
            if (newSize <= i && i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            dest = Arrays.copyOf(dest, if (newSize > i) newSize else Int.MAX_VALUE - 2)
        } else if (!it.hasNext()) {
            // The iterator gave fewer elements than size, so the array is trimmed to length i.
            return Arrays.copyOf(dest, i)
        }
    }
}
