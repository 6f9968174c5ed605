/*
 * Rebuilds a DataResult by reading fields until the header's end position; field 1 is the version,
 * field 2 the Payload, and any other id is skipped.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class DataResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zat payload = null;
        int i = 0;
        // A parcel missing either field still yields an object, with version 0 and a null Payload
        // as the defaults.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, readInt, zat.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataResult(i, payload);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataResult[i];
    }
}
