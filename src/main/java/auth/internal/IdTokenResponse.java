/*
 * Carries the tokens returned after authentication. parse fills the fields from a JSON string, and
 * writeToParcel and CREATOR move them across a Parcel. The fields are public and mutable, so an
 * instance can be created empty and then filled by parse.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzpz;

import org.json.JSONException;
import org.json.JSONObject;

import parcelutil.ParcelWriter;
import parcelutil.ParcelableBase;
import util.StringUtil;

public final class IdTokenResponse extends ParcelableBase implements JsonResponse {
    public static final Parcelable.Creator<IdTokenResponse> CREATOR = new IdTokenResponseCreator();
    public static final String TAG = IdTokenResponse.class.getSimpleName();
    public String idToken;
    public boolean isNewUser;
    public long expiresIn;
    public String refreshToken;

    public IdTokenResponse() {
    }

    public IdTokenResponse(String idToken, String refreshToken, long expiresIn, boolean isNewUser) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.isNewUser = isNewUser;
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    public final String getIdToken() {
        return this.idToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final boolean isNewUser() {
        return this.isNewUser;
    }

    /**
     * Missing keys give null strings, an expiresIn of 0 and isNewUser false. For example,
     * {"idToken":"a"} leaves refreshToken null and expiresIn 0. Both strings also pass through
     * StringUtil.normalize.
     */
    @Override
    public final JsonResponse parse(String json) throws zzpz {
        try {
            JSONObject jSONObject = new JSONObject(json);
            this.idToken = StringUtil.normalize(jSONObject.optString("idToken", null));
            this.refreshToken = StringUtil.normalize(jSONObject.optString("refreshToken", null));
            this.expiresIn = jSONObject.optLong("expiresIn", 0L);
            this.isNewUser = jSONObject.optBoolean("isNewUser", false);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw JsonParseErrors.wrap(e, TAG, json);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        // Field ids 2 to 5 must match the ones IdTokenResponseCreator reads; id 1 is not written.
        ParcelWriter.writeString(parcel, 2, this.idToken, false);
        ParcelWriter.writeString(parcel, 3, this.refreshToken, false);
        ParcelWriter.writeLong(parcel, 4, this.expiresIn);
        ParcelWriter.writeBoolean(parcel, 5, this.isNewUser);
        ParcelWriter.finishHeader(parcel, start);
    }
}
