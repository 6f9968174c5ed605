/*
 * Parcelable result pairing a string list with an ID token, written as numbered fields that
 * StringListResultCreator reads back. Its status depends only on the token: a non-null token gives
 * Status.RESULT_SUCCESS and a null one gives Status.RESULT_CANCELED, whatever the list holds.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;



import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class StringListResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<StringListResult> CREATOR = new StringListResultCreator();

    public final List scopes;

    public final String idToken;

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        int statusCode = this.idToken != null ? 0 : 1;
        return statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        List scopes = this.scopes;
        // A null list writes no field 1 at all, so the creator leaves it null; an empty list is
        // still written with its own size header.
        SafeParcelWriter.writeStringList(parcel, 1, scopes, false);
        // The token is field 2 and must match case 2 in the creator.
        SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public StringListResult(String idToken, ArrayList scopes) {
        this.scopes = scopes;
        this.idToken = idToken;
    }
}
