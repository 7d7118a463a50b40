package app.splash.viewmodel;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;

public final class SplashViewModelFactory extends ExperienceViewModel {
    public SplashViewModelFactory(Application application, ExperienceRepository repository,
                                  AuthPrefs preferences) {
        // The fourth ExperienceViewModel argument is always null here; the other three are passed
        // through unchanged.
        super(application, repository, preferences, null);
    }
}
