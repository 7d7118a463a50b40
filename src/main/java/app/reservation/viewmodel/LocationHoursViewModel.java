/*
 * Keeps a selected day as epoch milliseconds along with a list of location hours, and turns that
 * day into two values: its lowercase weekday name and the date-time string for its midnight in the
 * device's time zone. Both getters require selectedMillis to be set first, and throw if it is
 * null.
 */
package app.reservation.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.capacitymanagement.response.LocationHours;

import app.base.ExperienceViewModel;
import app.auth.prefs.AuthPrefs;
import app.experience.repository.ExperienceRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class LocationHoursViewModel extends ExperienceViewModel {

    public final ExperienceRepository repository;
    public List<LocationHours> locationHours;
    public Long selectedMillis;

    public LocationHoursViewModel(Application application, ExperienceRepository repository, AuthPrefs.AuthPrefsStore preferences) {
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
    }

    /**
     * Uses the pattern yyyy-MM-dd'T'HH:mm:ss in the device's default time zone, with no offset or
     * milliseconds, so the same millis give different text in different zones.
     */
    public final String formatIsoDateTime(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        String formatted = formatter.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(calendar.time)");
        return formatted;
    }

    public final String getSelectedDayName() {
        Calendar calendar = Calendar.getInstance();
        Long millis = selectedMillis;
        Intrinsics.checkNotNull(millis);
        calendar.setTimeInMillis(millis);
        // Long display name of the day of week
        String day = calendar.getDisplayName(7, 2, Locale.getDefault());
        String dayName;
        if (day != null) {
            // toLowerCase uses the default locale, so the weekday comes back lowercased in the
            // device language; the result is null when the calendar has no display name.
            dayName = day.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(dayName, "(this as java.lang.String).toLowerCase()");
        } else {
            dayName = null;
        }
        return dayName;
    }

    public final String getSelectedDayStartIso() {
        Calendar calendar = Calendar.getInstance();
        Long millis = selectedMillis;
        Intrinsics.checkNotNull(millis);
        calendar.setTimeInMillis(millis);
        // Set time to 00:00:00
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return formatIsoDateTime(calendar.getTimeInMillis());
    }
}
