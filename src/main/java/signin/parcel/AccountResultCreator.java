/*
 * Rebuilds an AccountResult by walking numbered fields up to the end position from the header, so
 * field order in the parcel does not matter and unknown ids are skipped.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import accounts.Account;

import data.Extra;

import safeparcel.ParcelReader;

public final class AccountResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Account account = null;
        int i = 0;
        Extra extra = null;
        // Absent fields keep version 0 and a null Account or Extra; if an id repeats, the later
        // value wins because each case overwrites its local.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 2:
                    account = ParcelReader.readParcelableField(parcel, readInt, Account.CREATOR);
                    break;
                case 3:
                    extra = ParcelReader.readParcelableField(parcel, readInt, Extra.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // finishReading receives the same end value once the loop has stopped at or past it.
        ParcelReader.finishReading(parcel, end);
        return new AccountResult(i, account, extra);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountResult[i];
    }
}
