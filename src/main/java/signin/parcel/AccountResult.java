/*
 * Parcelable carrying a version code, an Account and an Extra, written as fields 1 to 3 that
 * AccountResultCreator reads back; SignInServiceStub unparcels it for transaction code 8.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import accounts.Account;

import app.util.ParcelWriter;

import data.Extra;

import safeparcel.AbstractSafeParcelable;

public final class AccountResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountResult> CREATOR = new AccountResultCreator();

    public final int versionCode;

    public final Account account;

    public final Extra extra;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeTwoPartInt(parcel, 1, 4);
        parcel.writeInt(versionCode);
        // Account and Extra are written as nested parcelables and receive the same flags value i.
        ParcelWriter.writeParcelable(parcel, 2, account, i);
        ParcelWriter.writeParcelable(parcel, 3, extra, i);
        ParcelWriter.finishHeader(parcel, start);
    }

    public AccountResult(int i, Account account, Extra extra) {

        versionCode = i;
        this.account = account;
        this.extra = extra;
    }
}
