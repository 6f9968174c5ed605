/*
 * Rebuilds a GoogleSignInOptions from a SafeParcel-encoded Parcel by reading headed fields up to
 * the object's end and dispatching on each field id. Unread fields keep null or false defaults,
 * and the version is 0 if absent. The extension list is converted to a map by toExtensionMap
 * before the constructor runs.
 */
package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int m = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        Account account = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        ArrayList arrayList2 = null;
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel.dataPosition() < m) {
            int header = parcel.readInt();
            // The char cast takes the field id from the header's low 16 bits. Ids 8, 9 and 10 are
            // written below as the escapes '\b', '\t' and '\n', which have those values.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    arrayList = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    // Ids 4 to 6 are three booleans, passed to the constructor in that order after
                    // the account.
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case '\b':
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\t':
                    arrayList2 = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case '\n':
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so extra fields do not stop
                    // the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position is not exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, m);
        return new GoogleSignInOptions(i, arrayList, account, z, z2, z3, str, str2, GoogleSignInOptions.toExtensionMap(arrayList2), str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }
}
