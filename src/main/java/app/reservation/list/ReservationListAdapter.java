/*
 * RecyclerView adapter that mixes header rows and reservation rows from one list of
 * ReservationState values. A Failure entry becomes a header showing its date as a long weekday
 * date. A Success entry becomes a row with location, space, a 12-hour time range and a cancel
 * button wired through TenantClickListener to the ReservationListener. getItemViewType maps
 * Failure to 0 and Success to 1, and onCreateViewHolder inflates the matching layout for each
 * number, so the two must stay in step. items is public and mutable, and no method shown here
 * notifies observers when it changes.
 */
package app.reservation.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.ReservationItem;
import com.google.android.material.button.MaterialButton;

import app.reservation.state.ReservationState;
import app.util.ArithUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationListAdapter extends RecyclerView.Adapter {

    public final ReservationListener listener;

    /**
     * Callers replace or edit this list directly and then need one of RecyclerView's notify calls
     * for the view to refresh.
     */
    public List<ReservationState> items = new ArrayList<>();

    public interface ReservationListener {
        void onCancelReservation(ReservationItem reservationItem);
    }

    public ReservationListAdapter(ReservationListener reservationListener) {
        Intrinsics.checkNotNullParameter(reservationListener, "listener");
        this.listener = reservationListener;
        // Turn on stable IDs; only allowed while no observers are registered.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The position serves as the id. Ids stay unique but follow positions rather than
     * reservations, so after an insert or removal the same id names a different entry.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // Header and data rows share one list, so positions count both kinds, e.g. header, two
        // reservations, header gives types 0, 1, 1, 0.
        ReservationState reservationState = this.items.get(i);
        if (reservationState instanceof ReservationState.Failure) {
            return 0;
        }
        if (reservationState instanceof ReservationState.Success) {
            return 1;
        }
        // Any ReservationState subtype other than these two throws here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            ReservationViewHolder reservationViewHolder = (ReservationViewHolder) holder;
            Intrinsics.checkNotNullParameter(reservationViewHolder, "holder");
            ReservationState reservationState = this.items.get(i);
            Intrinsics.checkNotNullParameter(reservationState, "listTenant");
            if (reservationState instanceof ReservationState.Failure) {
                View view = reservationViewHolder.itemView;
                TextView textView = (TextView) view.findViewById(R.id.tv_header_reservation);
                // The Failure entry carries the header's date; null becomes an empty string before
                // parsing.
                String date = ((ReservationState.Failure) reservationState).date;
                if (date == null) {
                    date = "";
                }
                SimpleDateFormat simpleDateFormat = ArithUtil.createCheckedParser(date, "date", "EEEE, MMMM dd, yyyy", "pattern",
                        "yyyy-MM-dd'T'HH:mm:ss", "parsePattern", "yyyy-MM-dd'T'HH:mm:ss");
                // Prints the full weekday name, full month name, zero-padded day and four-digit
                // year in the form "Weekday, Month dd, yyyy".
                String headerText = new SimpleDateFormat("EEEE, MMMM dd, yyyy").format(simpleDateFormat.parse(date));
                Intrinsics.checkNotNullExpressionValue(headerText, "formatter.format(parser.parse(date))");
                textView.setText(headerText);
            } else if (reservationState instanceof ReservationState.Success) {
                View view2 = reservationViewHolder.itemView;
                TextView textView2 = (TextView) view2.findViewById(R.id.tv_data_reservation_name);
                View view3 = reservationViewHolder.itemView;
                TextView textView3 = (TextView) view3.findViewById(R.id.tv_data_reservation_space);
                View view4 = reservationViewHolder.itemView;
                TextView textView4 = (TextView) view4.findViewById(R.id.tv_data_reservation_time);
                View view5 = reservationViewHolder.itemView;
                // Views are looked up by id on each bind, because the holder stores no references.
                MaterialButton materialButton = (MaterialButton) view5.findViewById(R.id.btn_data_reservation_cancel);
                ReservationState.Success success = (ReservationState.Success) reservationState;
                ReservationItem reservationItem = success.reservationItem;
                // A null reservationItem leaves name and space blank, but the time steps below
                // then throw.
                textView2.setText(reservationItem == null ? null : reservationItem.getLocationName());
                ReservationItem reservationItem2 = success.reservationItem;
                textView3.setText(reservationItem2 == null ? null : reservationItem2.getSpaceName());

                ReservationItem reservationItem3 = success.reservationItem;
                String startDateTime = reservationItem3 == null ? null : reservationItem3.getStartDateTime();
                // Throws NullPointerException when the item or its start time is missing; the
                // catch rethrows it as is.
                Intrinsics.checkNotNull(startDateTime);
                ReservationItem reservationItem4 = success.reservationItem;
                String endDateTime = reservationItem4 == null ? null : reservationItem4.getEndDateTime();
                Intrinsics.checkNotNull(endDateTime);
                Intrinsics.checkNotNullParameter(startDateTime, "date");
                Intrinsics.checkNotNullParameter("hh:mm a", "pattern");
                Intrinsics.checkNotNullParameter("yyyy-MM-dd'T'HH:mm:ss", "parsePattern");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // hh pads the hour to two digits, unlike the h:mm a used by DateSelectionAdapter,
                // so 9:05 in the morning prints as "09:05 AM".
                String startTime = new SimpleDateFormat("hh:mm a").format(simpleDateFormat2.parse(startDateTime));
                Intrinsics.checkNotNullExpressionValue(startTime, "formatter.format(parser.parse(date))");
                Intrinsics.checkNotNullParameter(endDateTime, "date");
                Intrinsics.checkNotNullParameter("hh:mm a", "pattern");
                Intrinsics.checkNotNullParameter("yyyy-MM-dd'T'HH:mm:ss", "parsePattern");
                String endTime = ArithUtil.parseAndFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"), endDateTime, new SimpleDateFormat("hh:mm a"), "formatter.format(parser.parse(date))");
                // The a.m./p.m. replacement turns locale-specific markers in the joined range into
                // AM and PM.
                textView4.setText(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(ArithUtil.concat(startTime, " to ", endTime), "a.m.", "AM", false), "p.m.", "PM", false));
                // The listener captures this row's state and later casts it to Success; that holds
                // because only Success rows get the listener here.
                materialButton.setOnClickListener(new TenantClickListener(this, reservationState));
            }
        } catch (Throwable throwable) {
            // Parse failures and null failures leave this method as the same exception objects.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Type 0 inflates the header layout and type 1 the data layout, matching getItemViewType;
        // any other type throws IllegalArgumentException.
        if (i != 0) {
            if (i == 1) {
                // Inflated with attachToRoot false, so RecyclerView adds the view itself.
                View dataView = inflater.inflate(R.layout.layout_reservation_data, viewGroup, false);
                return new ReservationViewHolder(dataView);
            }
            throw new IllegalArgumentException();
        }
        View headerView = inflater.inflate(R.layout.layout_reservation_header, viewGroup, false);
        return new ReservationViewHolder(headerView);
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds only the item view; both row kinds use this one holder type.
     */
    public final class ReservationViewHolder extends RecyclerView.ViewHolder {
        public ReservationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(ReservationListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
