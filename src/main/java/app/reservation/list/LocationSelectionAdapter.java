/*
 * List adapter for reservable locations. It shows each location's name in a row. On a row click it
 * passes the location to the LocationSelectionListener and then logs an analytics event.
 */
package app.reservation.list;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation;

import app.global.BaseListAdapter;
import app.ui.binding.LocationSelectionListRowBinding;
import app.analytics.EventLogger;
import app.reservation.callback.LocationSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSelectionAdapter extends BaseListAdapter {

    public final LocationSelectionListener listener;

    public LocationSelectionAdapter(LocationSelectionListener locationSelectionListener) {
        Intrinsics.checkNotNullParameter(locationSelectionListener, "listener");
        this.listener = locationSelectionListener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.location_selection_list_row;
    }

    @Override
    public void onItemClick(Object item, int i) {
        // A non-ReservableLocation item fails this cast with ClassCastException.
        ReservableLocation reservableLocation = (ReservableLocation) item;
        Intrinsics.checkNotNullParameter(reservableLocation, "listItem");
        // The listener runs before the event is logged, so a listener that throws stops the log
        // call.
        this.listener.onLocationSelected(reservableLocation);
        new EventLogger().logEvent("NEW_RESERVATION_LOCATION_SELECTION_LIST");
    }


    @Override
    public void bind(Object item, Object binding, int i) {
        ReservableLocation reservableLocation = (ReservableLocation) item;
        LocationSelectionListRowBinding rowBinding = (LocationSelectionListRowBinding) binding;
        Intrinsics.checkNotNullParameter(reservableLocation, "listItem");
        Intrinsics.checkNotNullParameter(rowBinding, "dataBinding");
        // Only the title is bound; the row layout shows nothing else from the location.
        rowBinding.itemTitle.setText(reservableLocation.getLocationName());
    }
}
