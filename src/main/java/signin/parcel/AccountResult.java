/*
 * Parcelable carrying a version code, an Account and an Extra, written as fields 1 to 3 that
 * AccountResultCreator reads back; SignInServiceStub unparcels it for transaction code 8.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;



import com.google.android.gms.common.internal.zav;

import android.accounts.Account;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class AccountResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountResult> CREATOR = new AccountResultCreator();

    public final int versionCode;

    public final Account account;

    public final zav extra;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        // Account and Extra are written as nested parcelables and receive the same flags value i.
        SafeParcelWriter.writeParcelable(parcel, 2, account, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, extra, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public AccountResult(int i, Account account, zav extra) {

        versionCode = i;
        this.account = account;
        this.extra = extra;
    }
}
