/*
 * Launches a handbook page. openHandbookPage packs the HANDBOOK portal type name as the web-view
 * title and the page id as text into an extras map. It then hands that map, with a combined flag
 * value, to EnvironmentUrls.Companion.startActivity. The stored repository plays no part in the
 * launch.
 */
package app.service.portal;

import android.app.Activity;
import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.env.switcher.EnvironmentUrls;

import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.experience.utils.enums.PORTAL_TYPE;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HandbookViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public HandbookViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
    ) {
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
    }

    public final void openHandbookPage(Activity activity, int pageId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // LinkedHashMap keeps insertion order, so the title entry comes before the page id.
        Map keyValue = new LinkedHashMap();
        keyValue.put("title_webview", PORTAL_TYPE.HANDBOOK.name());
        // The id travels as decimal text, so page 12 arrives as the string "12", not as an int.
        keyValue.put("com.elsavo.experience.ui.home.page_id", String.valueOf(pageId));
        EnvironmentUrls.Companion.startActivity(activity,
                new WebViewActivity(),
                keyValue,
                67108864 | 268435456,
                null);
    }
}
