/*
 * Rebuilds a SignInResult by walking numbered fields up to the end position given by the header,
 * so the fields may arrive in any order and unknown ids are skipped.
 */
package signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class SignInResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int statusCode = 0;
        Intent intent = null;
        // Missing fields keep their defaults. For example, a parcel holding only field 2 with
        // value 5 gives version 0, status 5 and no Intent, unlike the no-argument constructor's
        // version 2.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // finishReading receives the same end value once the loop has stopped at or past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(versionCode, statusCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResult[i];
    }
}
