/*
 * Builds the confirmation sentence from the saved reservation and sets it on the summary text. The
 * start date, start time and end time are reformatted from yyyy-MM-dd'T'HH:mm:ss, with empty
 * strings used when the reservation or a field is null. The space name is added only when it is
 * present and differs from the location name.
 */
package app.capacity.reservation;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util.ArithUtil;
import app.reservation.viewmodel.LocationViewModel;
import app.env.switcher.EnvironmentUrls;

import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class ReservationSummaryObserver implements Observer {
    public final ReservationConfirmationFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ReservationConfirmationFragment fragment = this.fragment;
        SpaceReservation reservation = (SpaceReservation) o;
        TextView summaryText = fragment.binding.summaryText;
        // Throws a NullPointerException when the fragment's view model is null, before any text is
        // built.
        Objects.requireNonNull(fragment.getViewModel());
        StringBuilder builder = new StringBuilder();
        builder.append("You have reserved a spot in ");
        EnvironmentUrls.Companion formatter = EnvironmentUrls.Companion;
        String endDateTime = "";
        String startDateTime;
        if (reservation == null || (startDateTime = reservation.getStartDateTime()) == null) {
            startDateTime = "";
        }
        String date = formatter.formatDate(startDateTime, "EEEE, MMMM dd, yyyy", "yyyy-MM-dd'T'HH:mm:ss");
        String startTimeSource;
        if (reservation == null || (startTimeSource = reservation.getStartDateTime()) == null) {
            startTimeSource = "";
        }
        // The start time and end time use the h:mm a pattern, which places the day-period marker
        // after the minutes; the final replace step rewrites that marker.
        String startTime = formatter.formatDate(startTimeSource, "h:mm a", "yyyy-MM-dd'T'HH:mm:ss");
        if (reservation != null) {
            String end = reservation.getEndDateTime();
            if (end != null) {
                endDateTime = end;
            }
        }
        String endTime = formatter.formatDate(endDateTime, "h:mm a", "yyyy-MM-dd'T'HH:mm:ss");
        if (reservation != null) {
            String locationName = reservation.getLocationName();
            if (locationName != null) {
                builder.append(locationName);
            }
        }
        // Show the space name only when it differs from the location name
        if ((reservation == null ? null : reservation.getLocationName()) != null
                && (reservation == null ? null : reservation.getSpaceName()) != null && !Intrinsics.areEqual(reservation == null
                ? null : reservation.getLocationName(), reservation != null ? reservation.getSpaceName() : null)) {
            if (reservation != null) {
                String spaceName = reservation.getSpaceName();
                if (spaceName != null) {
                    builder.append(" (");
                    builder.append(spaceName);
                    builder.append(") ");
                }
            }
        } else {
            // When the names are equal or either one is missing, only a space is added. For
            // example, location Lobby with space Desk 4 gives "in Lobby (Desk 4) on", while a
            // space named Lobby gives "in Lobby on".
            builder.append(" ");
        }
        ArithUtil.appendAll(builder, "on ", date, " from ", startTime);
        String summary = builder.append(" to ").append(endTime).append(".").toString();
        // Only the exact lowercase forms a.m. and p.m. are replaced, because ignoreCase is false,
        // so text that already reads AM or PM passes through unchanged.
        summaryText.setText(StringsKt.replace(StringsKt.replace(summary, "a.m.", "AM", false), "p.m.", "PM", false));
    }

    public ReservationSummaryObserver(ReservationConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
