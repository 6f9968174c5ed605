/*
 * Rebuilds a StringListResult from a parcel, reading field 1 as a sized string list and field 2 as
 * the token, and skipping any id it does not know.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class StringListResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> scopes = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) readInt) {
                case 1:
                    // The size is the byte length of field 1's payload; the start position is
                    // saved so the reader can land exactly after it.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();

                    // A zero-length field yields a null list rather than an empty one.
                    if (size == 0) {
                        scopes = null;
                    } else {
                        scopes = parcel.createStringArrayList();
                        // Jumping to start plus size keeps later fields aligned however many bytes
                        // createStringArrayList consumed; for example, position 100 with size 24
                        // resumes at 124.
                        parcel.setDataPosition(dataPosition + size);
                    }

                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringListResult(str, scopes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringListResult[i];
    }
}
