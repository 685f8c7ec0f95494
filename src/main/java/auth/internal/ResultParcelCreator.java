/*
 * Rebuilds a ResultParcel from a Parcel by reading fields until the end position taken from its
 * header.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import authmodel.RequestSettings;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String value = null;
        RequestSettings settings = null;
        // Field 1 is read as a string and field 2 as a RequestSettings; any other id is skipped
        // through x. A field that is absent leaves its value null, and a repeated id overwrites,
        // so its last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.x(parcel, header);
                } else {
                    settings = SafeParcelReader.e(parcel, header, RequestSettings.CREATOR);
                }
            } else {
                value = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ResultParcel(value, settings);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
