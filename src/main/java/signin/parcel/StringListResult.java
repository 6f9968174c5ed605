/*
 * Parcelable result pairing a string list with an ID token, written as numbered fields that
 * StringListResultCreator reads back. Its status depends only on the token: a non-null token gives
 * Status.g and a null one gives Status.k, whatever the list holds.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import api.Result;

import app.util.ParcelWriter;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import safeparcel.AbstractSafeParcelable;

public final class StringListResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<StringListResult> CREATOR = new StringListResultCreator();

    public final List scopes;

    public final String idToken;

    @Override // api.Result
    public final Status getStatus() {
        int statusCode = this.idToken != null ? 0 : 1;
        return statusCode == 0 ? Status.g : Status.k;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.writeHeader(parcel, 20293);
        List scopes = this.scopes;
        // A null list writes no field 1 at all, so the creator leaves it null; an empty list is
        // still written with its own size header.
        if (scopes != null) {
            int listStart = ParcelWriter.writeHeader(parcel, 1);
            parcel.writeStringList(scopes);
            ParcelWriter.finishHeader(parcel, listStart);
        }
        // The token is field 2 and must match case 2 in the creator.
        ParcelWriter.writeString(parcel, 2, this.idToken);
        ParcelWriter.finishHeader(parcel, start);
    }

    public StringListResult(String idToken, ArrayList scopes) {
        this.scopes = scopes;
        this.idToken = idToken;
    }
}
