package app.splash.viewmodel;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse;

public final class SplashViewModelFactory extends ExperienceViewModel {
    public SplashViewModelFactory(Application application, ExperienceRepository repository,
                                  AuthPrefs.AuthPrefsStore preferences) {
        // The fourth ExperienceViewModel argument is always null here; the other three are passed
        // through unchanged.
        super(application, repository, preferences, null);
    }

    /**
     * True while the stored sign-in token is unexpired, counting it expired five minutes early; a
     * missing token or fetch time counts as not signed in.
     */
    public final boolean isAuthenticated() {
        OAuthTokenResponse token = getPreferences().getLoginResponse();
        if (token == null || token.getLast_fetched() == null || token.getExpires_in() == null) {
            return false;
        }
        long expiryTimeMillis = token.getLast_fetched() + (token.getExpires_in() * 1000L - 300000L);
        return expiryTimeMillis >= System.currentTimeMillis();
    }
}
