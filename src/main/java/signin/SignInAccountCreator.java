/*
 * Rebuilds a SignInAccount from a SafeParcel-encoded Parcel, taking a string from field 4, a
 * nested GoogleSignInAccount from field 7 and a string from field 8; other fields are skipped.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int m = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount googleSignInAccount = null;
        // Both strings start as the empty string, not null, and keep that value if their field is
        // absent.
        String str = "";
        String str2 = str;
        while (parcel.dataPosition() < m) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 4) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (c == 7) {
                googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            } else if (c != '\b') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str2 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, m);
        return new SignInAccount(str, googleSignInAccount, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
