/*
 * Rebuilds an AccountResult by walking numbered fields up to the end position from the header, so
 * field order in the parcel does not matter and unknown ids are skipped.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;


import com.google.android.gms.common.internal.zav;

import android.accounts.Account;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class AccountResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        int i = 0;
        zav extra = null;
        // Absent fields keep version 0 and a null Account or Extra; if an id repeats, the later
        // value wins because each case overwrites its local.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case 3:
                    extra = SafeParcelReader.createParcelable(parcel, readInt, zav.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // finishReading receives the same end value once the loop has stopped at or past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountResult(i, account, extra);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountResult[i];
    }
}
