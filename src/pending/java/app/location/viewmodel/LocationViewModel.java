package app.location.viewmodel;

import android.app.Application;

import app.auth.prefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.v4.repository.V4Repository;

public final class LocationViewModel extends ExperienceViewModel {

    public final V4Repository v4Repository;

    public LocationViewModel(Application application, ExperienceRepository repository, AuthPrefsStore preferences, V4Repository v4Repository) {
        // The superclass receives null in place of a V4 repository, so the repository is reachable
        // only through this field.
        super(application, repository, preferences, null);
        this.v4Repository = v4Repository;
    }
}
