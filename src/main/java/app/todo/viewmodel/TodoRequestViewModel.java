/*
 * View model for to-do requests. It holds the repository and the business id that the owner
 * observer sets before pending requests load.
 */
package app.todo.viewmodel;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.util.ArithUtil;

public final class TodoRequestViewModel extends ExperienceViewModel {
    /**
     * Null until an owned business is found. BusinessOwnerObserver writes it, and does not load
     * requests while it stays null.
     */
    public String businessId;
    public final ExperienceRepository repository;

    public TodoRequestViewModel(Application application, ExperienceRepository experienceRepository, AuthPrefs.AuthPrefsStore preferences) {
        super(application, experienceRepository, preferences, null);
        ArithUtil.checkParametersNotNull(application, "application", experienceRepository, "repository", preferences, "preferences");
        this.repository = experienceRepository;
    }
}
