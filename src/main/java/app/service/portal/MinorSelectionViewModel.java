package app.service.portal;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.ui.callbacks.NavigationListener;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import kotlin.jvm.internal.Intrinsics;

public final class MinorSelectionViewModel extends ExperienceViewModel {
    /**
     * Not set in the constructor; stays null until a caller assigns it.
     */
    public NavigationListener listener;
    public final ExperienceRepository repository;
    public final AuthPrefs.AuthPrefsStore preferences;
    /**
     * Meant to hold values produced by visibilityOf.
     */
    public final MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Id of the signed-in person, set by the home screen once the stored person is read.
     */
    public final MutableLiveData<String> personId = new MutableLiveData<>();

    public MinorSelectionViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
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
    public final int visibilityOf(boolean condition) {
        return condition ? View.VISIBLE : View.GONE;
    }

    /**
     * The V4 service actions are for connect tenants only.
     */
    public final boolean isRestricted() {
        return isNonConnectTenant();
    }

    /**
     * Number of service actions the stored V4 requester may use; 0 when none is stored.
     */
    public final int getServiceCount() {
        V4Requester requester = getV4Requester().loadValue();
        if (requester == null) {
            return 0;
        }
        int count = 0;
        for (Boolean allowed : new Boolean[]{requester.getCanApproveServiceRequests(), requester.getCanMakeReservations(),
                requester.getCanMakeServiceRequests(), requester.getCanMakeVisits()}) {
            if (Boolean.TRUE.equals(allowed)) {
                count++;
            }
        }
        return count;
    }
}
