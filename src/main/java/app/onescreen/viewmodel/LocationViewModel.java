/*
 * View model that adds nothing to ExperienceViewModel except keeping a reference to the
 * repository. It passes that repository, the application, the preferences and a null fourth
 * argument to the base constructor.
 */
package app.onescreen.viewmodel;

import android.app.Application;

import app.experience.repository.ExperienceRepository;
import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.util.ArithUtil;

public final class LocationViewModel extends ExperienceViewModel {

    public final ExperienceRepository repository;

    public LocationViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefsStore preferences
    ) {
        super(application, repository, preferences, null);
        ArithUtil.checkParametersNotNull(application, "application", repository, "repository", preferences, "preferences");
        this.repository = repository;
    }
}
