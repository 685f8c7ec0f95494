/*
 * Fills the profile view from the signed-in Firebase user and writes that user's name and photo
 * URL to the user record. The work happens in loadAdsIfEnabled, the base-class hook that this
 * fragment overrides, so nothing is shown or saved until the base class calls it. The write runs
 * asynchronously, and its outcome comes back through showSaveError. Logout signs out and then asks
 * the hosting AccountActivity to show the login screen.
 */
package com.lorvedor.app.feature.account.profile;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.account.AccountActivity;
import com.lorvedor.whitenoise.pro.R;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import mvp.MvpPresenter;

import repository.UserRepository;

/**
 * Shows the signed-in user's name and photo and writes them back to the user record; the logout
 * button signs out of Firebase and shows the login screen.
 */
public class ProfileFragment extends BaseFragment {

    @BindView(R.id.profile_user_photo)
    public CircleImageView mProfilePhoto;
    @BindView(R.id.profile_user_name)
    public TextView mProfileUsername;

    @OnClick(R.id.logout_button)
    public void onLogoutClick() {
        logout();
    }

    /**
     * Completion callback for the user-record write. A null error means the write succeeded, so
     * the user sees a toast only on failure.
     */
    private void showSaveError(DatabaseError error, DatabaseReference reference) {
        if (error != null) {
            Toast.makeText(getContext(), "Couldn't save user data: " + error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The host activity must be an AccountActivity, because the cast fails with any other host.
     * Signing out comes first, so the auth state is already cleared when the login fragment is
     * shown.
     */
    public final void logout() {
        getFirebaseAuth().signOut();
        ((AccountActivity) getActivity()).showLoginFragment();
    }

    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        // With no signed-in user, nothing is shown and nothing is written.
        FirebaseUser user = getFirebaseAuth().getCurrentUser();
        if (user != null) {
            if (user.getDisplayName() != null) {
                // A null display name leaves the label's layout text in place, while the saved
                // record gets "Anonymous" below.
                mProfileUsername.setText(user.getDisplayName());
            }
            if (user.getPhotoUrl() != null) {
                ImageLoader.getInstance().displayImage(user.getPhotoUrl().toString(), mProfilePhoto);
            }
            Map<String, Object> userValues = new HashMap<>();
            // Example: a user with no display name is stored with displayName "Anonymous".
            userValues.put("displayName", user.getDisplayName() != null ? user.getDisplayName() : "Anonymous");
            userValues.put("photoUrl", user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);
            // The update is keyed by the user's UID and completes asynchronously, reporting
            // through showSaveError.
            UserRepository.getInstance().getUser(user.getUid()).update(userValues, (error, reference) -> showSaveError(error, reference));

        }
    }

    @Override
    public void initViews() {

    }


    @Override
    public void onViewInflated() {
        super.onViewInflated();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    /**
     * No presenter is handed to the base class, because this screen talks to Firebase directly.
     */
    @Override
    public MvpPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
