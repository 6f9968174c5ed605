/*
 * Exposes an enum array as a read-only Kotlin list. Size and positional reads come straight from
 * the array. Membership and index lookups jump to the slot given by the element's ordinal and
 * compare by identity. Those lookups therefore expect each constant to sit at its own ordinal, as
 * it does in an enum's values() array.
 */
package T3;

import text.StringFormatter;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class a_2<T extends Enum<T>> extends AbstractList implements Serializable {
    public final T[] c;

    public a_2(T[] tArr) {
        super();
        this.c = tArr;
    }

    @Override
    public final int getSize() {
        return this.c.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum enumR = (Enum) obj;
        Intrinsics.checkNotNullParameter(enumR, "element");
        // getOrNull yields null for an ordinal past the end of the array, so an out-of-range
        // constant gives false instead of throwing.
        if (ArraysKt.getOrNull(this.c, enumR.ordinal()) == enumR) {
            return true;
        }
        return false;
    }

    @Override
    public final Object get(int i2) {
        T[] tArr = this.c;
        int length = tArr.length;
        if (i2 < 0 || i2 >= length) {
            throw new IndexOutOfBoundsException(StringFormatter.concat("index: ", i2, ", size: ", length));
        }
        return tArr[i2];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum enumR = (Enum) obj;
        Intrinsics.checkNotNullParameter(enumR, "element");
        int ordinal = enumR.ordinal();
        if (ArraysKt.getOrNull(this.c, ordinal) == enumR) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum enumR = (Enum) obj;
        Intrinsics.checkNotNullParameter(enumR, "element");
        int ordinal = enumR.ordinal();
        // A constant can only be found at its ordinal slot, so its last index is the same as its
        // first.
        if (ArraysKt.getOrNull(this.c, ordinal) == enumR) {
            return ordinal;
        }
        return -1;
    }
}
