package app.service.portal;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.ui.callbacks.NavigationListener;

import kotlin.jvm.internal.Intrinsics;

public final class MinorSelectionViewModel extends ExperienceViewModel {
    /**
     * Not set in the constructor; stays null until a caller assigns it.
     */
    public NavigationListener listener;
    public final ExperienceRepository repository;
    public final AuthPrefs preferences;
    /**
     * Meant to hold values produced by toVisibility.
     */
    public final MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public MinorSelectionViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs preferences
    ) {
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * False gives GONE, which removes the view from layout instead of just hiding it.
     */
    public final int toVisibility(boolean condition) {
        return condition ? View.VISIBLE : View.GONE;
    }
}
