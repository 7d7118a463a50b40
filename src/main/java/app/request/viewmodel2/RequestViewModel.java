/*
 * View model for request screens. It builds on the shared experience view model and keeps its own
 * reference to the v4 repository.
 */
package app.request.viewmodel2;

import android.app.Application;

import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.v4.empty.EmptyHolder;

public final class RequestViewModel extends ExperienceViewModel {

    public final EmptyHolder v4Repository;

    public RequestViewModel(Application application, AuthPrefsStore preferences, ExperienceRepository repository, EmptyHolder v4Repository) {
        // The constructor takes preferences before repository, the reverse of the superclass
        // order. Unlike LocationViewModel, it also forwards v4Repository to the superclass.
        super(application, repository, preferences, v4Repository);
        this.v4Repository = v4Repository;
    }
}
