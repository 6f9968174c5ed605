/*
 * Parcelable result carrying a version code, a status code and an optional resolution Intent,
 * written as numbered fields that SignInResultCreator reads back. getStatus maps status code 0 to
 * Status.RESULT_SUCCESS and any other code to Status.RESULT_CANCELED.
 */
package signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;



import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class SignInResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();

    public final int versionCode;

    public final int statusCode;

    public final Intent resolutionIntent;

    public SignInResult() {
        // The no-argument form yields version 2, status 0 and no Intent, so getStatus returns
        // Status.RESULT_SUCCESS.
        this(2, 0, null);
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        int statusCode = this.statusCode;
        return statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int versionCode = this.versionCode;
        // All fields must be written between beginObjectHeader and finishObjectHeader, which takes the start
        // position beginObjectHeader returned; field ids 1, 2 and 3 must match the cases in
        // SignInResultCreator.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        int statusCode = this.statusCode;
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolutionIntent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public SignInResult(int versionCode, int statusCode, Intent intent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        resolutionIntent = intent;

    }
}
