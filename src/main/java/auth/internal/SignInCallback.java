/*
 * Turns a successful SignInResponse into AuthTokens and finishes sign-in through
 * AuthRequestHandler, or maps an error string to a Status for the caller's callback.
 */
package auth.internal;

import authstatus.StatusCodes;

import com.google.android.gms.common.api.Status;

public final class SignInCallback implements ResponseCallback {
    public final AuthRequestHandler auth;
    public final AuthCallbacks callback;

    public SignInCallback(AuthRequestHandler auth, AuthCallbacks callback) {
        this.auth = auth;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        SignInResponse response = (SignInResponse) obj;
        // The token type is fixed to Bearer, and the expiry in seconds is boxed into a Long.
        AuthTokens tokens = new AuthTokens(response.getIdToken(), response.getRefreshToken(), Long.valueOf(response.getExpiresIn()), "Bearer");
        // The local id from the response and this callback itself go to finishSignIn along with
        // the tokens.
        AuthRequestHandler.finishSignIn(this.auth, tokens, null, null, response.getLocalId(), null, this.callback, this);
    }

    @Override
    public final void onFailure(String error) {
        Status status = StatusCodes.toStatus(error);
        this.callback.onFailure(status);
    }
}
