/*
 * View model for the location screen. It builds on the shared experience view model and adds its
 * own reference to a v4 repository.
 */
package app.location.viewmodel;

import android.app.Application;

import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.v4.empty.EmptyHolder;

public final class LocationViewModel extends ExperienceViewModel {

    public final EmptyHolder v4Repository;

    public LocationViewModel(Application application, ExperienceRepository repository, AuthPrefsStore preferences, EmptyHolder v4Repository) {
        // Passes null as the superclass's fourth argument and keeps v4Repository only in its own
        // field; RequestViewModel forwards it instead.
        super(application, repository, preferences, null);
        this.v4Repository = v4Repository;
    }
}
