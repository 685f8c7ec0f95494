/*
 * Builds the JSON body for a request keyed by an identifier, with a fixed continue URI and an
 * optional tenant id.
 */
package auth.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUriRequest implements JsonRequest {
    public final String continueUri;
    public final String identifier;
    public final String tenantId;

    public AuthUriRequest(String identifier, String tenantId) {
        // The identifier goes through a_2.f before it is stored, and continueUri is always the
        // loopback URL, whatever the caller passes.
        this.identifier = com.google.android.gms.common.internal.a_2.f(identifier);
        this.continueUri = "http://localhost";
        this.tenantId = tenantId;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("identifier", this.identifier);
        jSONObject.put("continueUri", this.continueUri);
        String tenant = this.tenantId;
        // A null tenant id leaves the key out of the JSON entirely rather than writing a JSON
        // null, so the body then holds only identifier and continueUri.
        if (tenant != null) {
            jSONObject.put("tenantId", tenant);
        }
        return jSONObject.toString();
    }
}
