/*
 * Holds a selected time range. parseTime reads a local date-time string into startDate and, when
 * asked, into endDate too, and formatTimeOnSelectedDate builds a new date-time string on the end
 * date's day at a chosen hour and minute. Strings use the pattern yyyy-MM-dd'T'HH:mm:ss in the
 * device's time zone, with no offset or milliseconds. parseTime with isEndDate true must therefore
 * run before formatTimeOnSelectedDate.
 */
package app.reservation.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.base.ExperienceViewModel;
import app.auth.prefs.AuthPrefs;
import app.experience.repository.ExperienceRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeRangeViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;
    public Date startDate;
    public Date endDate;
    /**
     * Start hour and minute are observable, and both hold no value until something sets them.
     */
    public MutableLiveData<Integer> startHours;
    public MutableLiveData<Integer> startMinutes;
    public final int hoursInDay;

    public TimeRangeViewModel(Application application, ExperienceRepository repository, AuthPrefs.AuthPrefsStore preferences) {
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
        this.hoursInDay = 24;
        this.startHours = new MutableLiveData<>();
        this.startMinutes = new MutableLiveData<>();
    }

    public final String formatIsoDateTime(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        String format = formatter.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(calendar.time)");
        return format;
    }

    public final String formatTimeOnSelectedDate(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // endDate must already be set, as parseTime does when isEndDate is true. The date is kept
        // and the seconds are zeroed, so hour 9 and minute 30 give that day at 09:30:00.
        calendar.setTime(endDate);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute, 0);
        return formatIsoDateTime(calendar.getTimeInMillis());
    }

    public static Calendar parseTimeDefault(TimeRangeViewModel viewModel, String time, boolean isEndDate, int mask) {
        // Bit 2 of mask forces isEndDate to false whatever the caller passed; mask 0 keeps the
        // given value, so a call with mask 2 updates only startDate.
        if ((mask & 2) != 0) {
            isEndDate = false;
        }
        return viewModel.parseTime(time, isEndDate);
    }

    public final Calendar parseTime(String dateTimeString, boolean isEndDate) {
        try {
            Intrinsics.checkNotNullParameter(dateTimeString, "time");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // startDate is overwritten on every successful call, even when the caller wants only
            // the returned Calendar.
            startDate = formatter.parse(dateTimeString);
            if (isEndDate) {
                // endDate then refers to the same Date object as startDate.
                endDate = startDate;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            return calendar;
        } catch (Throwable thrown) {
            // A string that does not match makes parse throw ParseException, which leaves here
            // unchecked; in that case startDate and endDate keep their old values.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as parse errors) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
