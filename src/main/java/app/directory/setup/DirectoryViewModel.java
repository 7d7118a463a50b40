package app.directory.setup;

import android.app.Application;

import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.util.ArithUtil;

/**
 * Holds the repository in its own field as well as passing it to the base class.
 */
public final class DirectoryViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public DirectoryViewModel(Application application, ExperienceRepository repository, AuthPrefsStore preferences) {
        super(application, repository, preferences, null);

        // Java makes super() run first, so this null check happens only after the base constructor
        // has already received the arguments.
        ArithUtil.requireAllNonNull(application, "application", repository, "repository", preferences, "preferences");

        this.repository = repository;
    }

    /**
     * Called by the activity once its layout is set; the call itself is what first creates this
     * lazily built view model, and nothing else needs to be set up.
     */
    public final void initialize() {
    }
}
