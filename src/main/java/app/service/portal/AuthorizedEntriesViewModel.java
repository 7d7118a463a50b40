/*
 * View model for authorized entries. It holds title, subtitle and code live data for display, a
 * replaceable list of AuthorizedEntry records and a previous-page flag. canSetPrimaryLocation
 * reads only that list, so its answer reflects whichever list was assigned last.
 */
package app.service.portal;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;

import com.elsavo.experience.utils.enums.AUTHORIZATION_STATUS;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedEntriesViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;
    public final AuthPrefs.AuthPrefsStore preferences;

    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleData = new MutableLiveData<>();
    public final MutableLiveData<String> codeData = new MutableLiveData<>();
    public final String appVersion = "4.19.0.3";
    /**
     * Starts empty, so canSetPrimaryLocation returns false until a list with entries is assigned.
     */
    public List<AuthorizedEntry> authorizedEntries = new ArrayList<>();
    /**
     * Set by the profile screen from AppGlobals.firstLaunch when the minors list loads.
     */
    public boolean showPreviousPage;

    public AuthorizedEntriesViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
    ) {
        // Java requires the base constructor to run first, so a null argument reaches
        // ExperienceViewModel before these checks can throw.
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * True when an approved PMO entry exists, that is, when the primary-location dialog has a
     * property to offer.
     */
    public boolean canSetPrimaryLocation() {
        for (AuthorizedEntry entry : authorizedEntries) {
            // Objects.equals accepts a null status; both conditions must hold on the same entry,
            // so an approved non-PMO entry next to a pending PMO entry gives false.
            if (entry.isPMO() && Objects.equals(entry.getStatus(), AUTHORIZATION_STATUS.APPROVED.name())) {
                return true;
            }
        }
        return false;
    }
}
