/*
 * View model for the scan screen. It passes the application, repository and preferences to
 * ExperienceViewModel with null as the fourth argument. It also keeps the repository in a public
 * field, which CheckInObserver requires to be non-null before it sends a check-in.
 */
package app.scan;

import android.app.Application;

import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;

public final class ScanViewModel extends ExperienceViewModel {
    public final ExperienceRepository experienceRepository;

    public ScanViewModel(Application application, ExperienceRepository experienceRepository, AuthPrefsStore preferences) {
        super(application, experienceRepository, preferences, null);
        this.experienceRepository = experienceRepository;
    }
}
