/*
 * Once fresh tokens arrive, builds an AccountInfoUpdate that carries the access token plus any
 * profile changes from the ProfileUpdate, and sends it through AuthRequestHandler. Failures are
 * mapped to a Status for the callback.
 */
package auth.internal;

import authmodel.ProfileUpdate;
import authstatus.StatusCodes;

import com.google.android.gms.common.api.Status;

public final class UserCallback implements ResponseCallback {
    public final AuthRequestHandler auth;
    public final AuthCallbacks callback;
    public final ProfileUpdate user;

    public UserCallback(AuthRequestHandler auth, ProfileUpdate user, AuthCallbacks callback) {
        this.auth = auth;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        AuthTokens tokens = (AuthTokens) obj;
        AccountInfoUpdate update = new AccountInfoUpdate();
        update.setIdToken(tokens.getAccessToken());
        // A display name is included when it is set or when clearing was requested, in which case
        // whatever getDisplayName returns is sent; when neither holds, setDisplayName is not
        // called.
        if (this.user.isDisplayNameCleared() || this.user.getDisplayName() != null) {
            update.setDisplayName(this.user.getDisplayName());
        }
        // The photo follows the same rule, but the value sent is getPhotoUriString rather than the
        // Uri.
        if (this.user.isPhotoUriCleared() || this.user.getPhotoUri() != null) {
            update.setPhotoUrl(this.user.getPhotoUriString());
        }
        AuthRequestHandler.sendAccountUpdate(this.auth, this.callback, tokens, update, this);
    }

    @Override
    public final void onFailure(String error) {
        Status status = StatusCodes.toStatus(error);
        this.callback.onFailure(status);
    }
}
