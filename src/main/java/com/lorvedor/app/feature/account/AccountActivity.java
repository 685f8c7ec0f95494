package com.lorvedor.app.feature.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.account.login.LoginFragment;
import com.lorvedor.app.feature.account.profile.ProfileFragment;
import com.lorvedor.whitenoise.pro.R;

/**
 * Shows the login screen when no user is signed in and the profile screen otherwise.
 */
public class AccountActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Inherited Methods
    ///////////////////////////////////////////////////////////////////////////

    //// Activity's methods

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account;
    }

    @Override
    public int getToolbarLayoutResId() {
        return R.layout.cs_account_tool_bar;
    }

    @Override
    public boolean shouldShowToolbarNavigation() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity instead of popping fragments added to the container.
        finish();
    }

    //// LifeCycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to the activity picks the fragment again from the
        // current sign-in state.
        showCurrentFragment();
    }

    @OnClick(R.id.close_button)
    public void onCloseClick() {
        finish();
    }

    // fragment management

    public final void showLoginFragment() {
        // The class name is the fragment tag, so the login and profile fragments can each be found
        // by tag. Replace drops the fragment the container already holds (from the last start or
        // a recreation), so one screen shows at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new LoginFragment(), LoginFragment.class.getName()).commit();
    }

    public void showCurrentFragment() {
        // Read fresh each time, so signing in or out elsewhere is reflected on the next start.
        currentUser = firebaseAuth.getCurrentUser();
        if (currentUser == null) {
            showLoginFragment();
        } else {
            showProfileFragment();
        }
    }

    public final void showProfileFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ProfileFragment(), ProfileFragment.class.getName()).commit();
    }
}
