package app.reservation.viewmodel;

import android.app.Application;

import b.q.b.i_2;

import app.base.ExperienceViewModel;
import app.auth.prefs.AuthPrefs;
import app.experience.repository.ExperienceRepository;

public final class LocationViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public LocationViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
    ) {
        super(application, repository, preferences, null);
        i_2.e(application, "application");
        i_2.e(repository, "repository");
        i_2.e(preferences, "preferences");
        this.repository = repository;
    }
}
