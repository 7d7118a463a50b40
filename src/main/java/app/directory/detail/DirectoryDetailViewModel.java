/*
 * Builds the detail screen's view model by passing the application, repository and preference
 * store to ExperienceViewModel with null as the fourth argument. It then keeps the repository in a
 * public field.
 */
package app.directory.detail;

import android.app.Application;

import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.util.ArithUtil;

public final class DirectoryDetailViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public DirectoryDetailViewModel(Application application, ExperienceRepository repository, AuthPrefsStore preferences) {
        super(application, repository, preferences, null);

        // Java requires the super call to come first, so the base class receives all three values
        // before this check. The check pairs each value with its name.
        ArithUtil.requireAllNonNull(application, "application", repository, "repository", preferences, "preferences");

        this.repository = repository;
    }
}
