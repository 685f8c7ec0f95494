/*
 * Holds a single token string and writes it into a Parcel as field 1; IdTokenParcelCreator serves
 * as CREATOR to read it back.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;
import parcelutil.ParcelableBase;

public final class IdTokenParcel extends ParcelableBase {
    public static final Parcelable.Creator<IdTokenParcel> CREATOR = new IdTokenParcelCreator();
    public final String token;

    public IdTokenParcel(String token) {
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start must be handed to finishHeader, so the two calls have to bracket every field
        // write.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.token, false);
        ParcelWriter.finishHeader(parcel, start);
    }

    public final String getToken() {
        return this.token;
    }
}
