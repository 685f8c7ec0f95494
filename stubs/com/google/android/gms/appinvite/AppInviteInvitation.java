package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Google App Invites: reads the ids of the sent invitations from an invite result.
 */
public final class AppInviteInvitation {

    /**
     * Extra of a result intent holding the ids (a String array).
     */
    public static final String EXTRA_INVITATION_IDS = "invitation_ids";

    private AppInviteInvitation() {
    }

    /**
     * Builds the intent that opens the invite screen; its result comes back to the caller.
     */
    public static final class IntentBuilder {
        private final Intent intent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");

        public IntentBuilder(CharSequence title) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }

        public IntentBuilder setMessage(CharSequence message) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /**
     * Empty when the result is not OK or carries no ids.
     */
    public static String[] getInvitationIds(int resultCode, Intent data) {
        String[] ids = resultCode == Activity.RESULT_OK && data != null
                ? data.getStringArrayExtra(EXTRA_INVITATION_IDS) : null;
        return ids != null ? ids : new String[0];
    }
}
