/*
 * Parcelable holding a version code and a Payload, written as field 1 (an int) and field 2 (a
 * parcelable) for DataResultCreator to read back.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;


import com.google.android.gms.common.internal.zat;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class DataResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DataResult> CREATOR = new DataResultCreator();

    public final int versionCode;

    public final zat payload;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int versionCode = this.versionCode;
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        // The flags value i is passed on to the Payload's own writing.
        SafeParcelWriter.writeParcelable(parcel, 2, payload, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataResult(int i, zat payload) {
        versionCode = i;
        this.payload = payload;
    }
}
