/*
 * List adapter for reservable time slots. Each row shows the slot's start and end as a 12-hour
 * range. Its action button sends the slot's raw start and end strings to the DateSelectionListener
 * through a ReservableTimeClickListener. Clicking the row itself does nothing beyond a type check;
 * only the button selects a time.
 */
package app.reservation.list;

import android.widget.TextView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservableTime;

import app.global.BaseListAdapter;
import app.ui.binding.TimeSelectionBinding;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectionAdapter extends BaseListAdapter {
    public final DateSelectionListener listener;

    /**
     * Receives the unformatted start and end strings exactly as the SpaceReservableTime holds
     * them, not the displayed text.
     */
    public interface DateSelectionListener {
        void onTimeSelected(String startTime, String endTime);
    }

    public DateSelectionAdapter(DateSelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.date_selection_list_row;
    }

    @Override
    public void onItemClick(Object item, int i) {
        // The cast checks the item type; no selection happens on a whole-row click.
        Intrinsics.checkNotNullParameter((SpaceReservableTime) item, "listItem");
    }

    @Override
    public void bind(Object item, Object binding, int i) {
        try {
            SpaceReservableTime spaceReservableTime = (SpaceReservableTime) item;
            TimeSelectionBinding timeSelectionBinding = (TimeSelectionBinding) binding;
            Intrinsics.checkNotNullParameter(spaceReservableTime, "listItem");
            Intrinsics.checkNotNullParameter(timeSelectionBinding, "dataBinding");
            TextView textView = timeSelectionBinding.timeText;
            String startTime = spaceReservableTime.getStartTime();
            Intrinsics.checkNotNullParameter(startTime, "date");
            Intrinsics.checkNotNullParameter("h:mm a", "pattern");
            Intrinsics.checkNotNullParameter("yyyy-MM-dd'T'HH:mm:ss", "parsePattern");
            // The parser expects local date-time text without a zone, such as yyyy-MM-ddT14:30:00,
            // which the formatter below turns into "2:30 PM".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Both formats use the default locale. Text that does not match the parse pattern
            // makes parse throw ParseException, which the catch below rethrows unchanged.
            String startText = new SimpleDateFormat("h:mm a").format(simpleDateFormat.parse(startTime));
            Intrinsics.checkNotNullExpressionValue(startText, "formatter.format(parser.parse(date))");
            String endTime = spaceReservableTime.getEndTime();
            Intrinsics.checkNotNullParameter(endTime, "date");
            Intrinsics.checkNotNullParameter("h:mm a", "pattern");
            Intrinsics.checkNotNullParameter("yyyy-MM-dd'T'HH:mm:ss", "parsePattern");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // The end time goes through the same parse and format steps, with its own parser
            // instance.
            String endText = new SimpleDateFormat("h:mm a").format(simpleDateFormat2.parse(endTime));
            Intrinsics.checkNotNullExpressionValue(endText, "formatter.format(parser.parse(date))");
            // Produces text such as "9:00 AM - 10:30 AM".
            String rangeText = startText + " - " + endText;
            // Some locales print the am/pm marker as "a.m." or "p.m.". These case-sensitive
            // replacements turn those into "AM" and "PM"; other markers are left unchanged.
            textView.setText(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(rangeText, "a.m.", "AM", false), "p.m.", "PM", false));
            // A new listener is made on every bind, so a recycled row's button reports the slot
            // now bound to it, not an earlier one.
            timeSelectionBinding.actionButton.setOnClickListener(new ReservableTimeClickListener(this, spaceReservableTime));
        } catch (Throwable throwable) {
            // The caught exception, checked or not, propagates as the same object without
            // wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw in front of the
        // call; it never returns normally.
        throw (T) thrown;
    }
}
