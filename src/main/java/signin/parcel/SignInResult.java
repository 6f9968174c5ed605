/*
 * Parcelable result carrying a version code, a status code and an optional resolution Intent,
 * written as numbered fields that SignInResultCreator reads back. getStatus maps status code 0 to
 * Status.g and any other code to Status.k.
 */
package signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import api.Result;

import app.util.ParcelWriter;

import com.google.android.gms.common.api.Status;

import safeparcel.AbstractSafeParcelable;

public final class SignInResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();

    public final int versionCode;

    public final int statusCode;

    public final Intent resolutionIntent;

    public SignInResult() {
        // The no-argument form yields version 2, status 0 and no Intent, so getStatus returns
        // Status.g.
        this(2, 0, null);
    }

    @Override // api.Result
    public final Status getStatus() {
        int statusCode = this.statusCode;
        return statusCode == 0 ? Status.g : Status.k;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int versionCode = this.versionCode;
        // All fields must be written between writeHeader and finishHeader, which takes the start
        // position writeHeader returned; field ids 1, 2 and 3 must match the cases in
        // SignInResultCreator.
        int start = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeTwoPartInt(parcel, 1, 4);
        parcel.writeInt(versionCode);
        int statusCode = this.statusCode;
        ParcelWriter.writeTwoPartInt(parcel, 2, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.writeParcelable(parcel, 3, this.resolutionIntent, i);
        ParcelWriter.finishHeader(parcel, start);
    }

    public SignInResult(int versionCode, int statusCode, Intent intent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        resolutionIntent = intent;

    }
}
