/*
 * Gathers static helpers and a Glide Encoder. getColumnIndex finds a cursor column by name.
 * alignToStep gives the last value a stepped range reaches. The write methods add tagged fields to
 * a Parcel. Each field is written as a header, then the payload, then finishHeader, which goes
 * back and fills in the payload length. That order is required, since finishHeader needs the
 * position writeHeader returned. A null value writes nothing, not even a header. encode saves a
 * ByteBuffer to a file.
 */
package app.util;

import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ParcelWriter implements Encoder {
    /**
     * Tries the plain name, then the backtick-quoted form, e.g. "order" then "`order`"; the second
     * lookup throws if that also fails.
     */
    public static int getColumnIndex(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`" + str + "`");
    }

    // Last value reached when stepping from start towards end by step
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Remainders are normalized into 0..step-1 so negative inputs work, e.g. -7 % 3 is
                // -1 and becomes 2.
                int endMod = end % step;
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                // Example: start 0, end 10, step 3 gives endRem 1 and startRem 0, so diff is 1 and
                // the result is 9, the last of 0,3,6,9.
                return end - (diff < 0 ? diff + step : diff);
            }
            // When start is not below end, end is returned unchanged.
            return end;
        }
        if (step >= 0) {
            // Reached only for step 0, since both signs are handled elsewhere.
            throw new IllegalArgumentException("Step is zero.");
        }
        if (start > end) {
            int negatedStep = -step;
            int startMod = start % negatedStep;
            int startRem = startMod < 0 ? startMod + negatedStep : startMod;
            int endMod = end % negatedStep;
            int diff = (startRem - (endMod < 0 ? endMod + negatedStep : endMod)) % negatedStep;
            // Example: start 10, end 0, step -3 gives startRem 1 and endRem 0, so diff is 1 and
            // end becomes 1, the last of 10,7,4,1.
            end += diff >= 0 ? diff : diff + negatedStep;
        }
        return end;
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Header first, payload next, finishHeader last; finishHeader uses start to locate the
        // length slot.
        int start = writeHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int start = writeHeader(parcel, id);
        parcel.writeStrongBinder(iBinder);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = writeHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String str) {
        if (str == null) {
            return;
        }
        int start = writeHeader(parcel, id);
        parcel.writeString(str);
        finishHeader(parcel, start);
    }

    /**
     * After the header comes the element count. A null element is written as a single 0. A
     * non-null element is written as a length int followed by its bytes.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelableArr, int flags) {
        if (parcelableArr == null) {
            return;
        }
        int start = writeHeader(parcel, id);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelableArr[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                // The 1 is a placeholder that is overwritten below with the element's byte length.
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataPosition3 = parcel.dataPosition();
                // Seeking back writes the length over the placeholder, e.g. a 24-byte element
                // leaves 24 there, then the position returns to the end.
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, but elements are always written with flags 0 and each
     * must be a Parcelable or the cast throws.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = writeHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishHeader(parcel, start);
    }

    public static int writeHeader(Parcel parcel, int id) {
        // OR with -65536 sets the top 16 bits to 0xFFFF, e.g. id 3 becomes 0xFFFF0003; the zero
        // after it reserves the length slot.
        parcel.writeInt(id | (-65536));
        parcel.writeInt(0);
        // The returned position is just past the length slot, where the payload begins.
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // start - 4 is the length slot; it receives the payload size, e.g. payload from 100 to 140
        // stores 40, then the position is restored.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static void writeTwoPartInt(Parcel parcel, int id, int size) {
        // Packs id into the low 16 bits and size into the high 16, e.g. id 2 and size 4 give
        // 0x00040002; id must fit in 16 bits or it mixes into size.
        parcel.writeInt(id | (size << 16));
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        try {
            ByteBufferUtil.toFile((ByteBuffer) obj, file);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }
}
