package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

/**
 * Utility class for reading versioned parcelables back out of parcels and bundles
 */
public class ParcelUtils {


    /**
     * Get a versioned parcelable from a bundle
     * @param bundle Bundle to read from
     * @param key Key of the inner bundle holding the parcel
     * @return The object found in the bundle, or null if it is missing or cannot be read
     */
    public static <T extends VersionedParcelable> T fromBundle(Bundle bundle, String key) {

        // Any RuntimeException while reading, including the one fromParcelable throws for a value
        // that is not a ParcelImpl, turns into a null result.
        try {
            Bundle subBundle = bundle.getParcelable(key);
            if(subBundle != null) {
                // The class loader is set before the inner value is read so the parcelable class
                // can be resolved.
                subBundle.setClassLoader(ParcelUtils.class.getClassLoader());
                // The wrapped parcel is stored under the fixed inner key "a".
                return fromParcelable(subBundle.getParcelable("a"));
            } else {
                return null;
            }
        }catch (RuntimeException e){
            return null;
        }
    }

    /**
     * Unwraps the VersionedParcelable held by a ParcelImpl
     * @param vp A Parcelable that must be a ParcelImpl
     * @param <T> Type of object to return
     * @return The wrapped VersionedParcelable
     * @throws IllegalArgumentException if the parcelable is not a ParcelImpl
     */
    public static <T extends VersionedParcelable> T fromParcelable(Parcelable vp) {

        // Null is not an instance of ParcelImpl, so a null argument also throws.
        if(vp instanceof ParcelImpl){
            return  ( (ParcelImpl) vp).getVersionedParcel();
        } else {
            throw new IllegalArgumentException("Invalid parcel");
        }



    }


}
