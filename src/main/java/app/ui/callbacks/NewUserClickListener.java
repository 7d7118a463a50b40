package app.ui.callbacks;

import android.view.View;

import com.elsavo.sdk.common.models.experience.response.NewUsersList;

/**
 * Callback interface for new user clicks
 */
public interface NewUserClickListener {
    /**
     * Also passes whether a session exists and the clicked view.
     */
    void onNewUserClicked(NewUsersList newUser, boolean isSessionAvailable, View view);
}
