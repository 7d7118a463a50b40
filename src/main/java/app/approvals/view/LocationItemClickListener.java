/*
 * Handles a tap in a location list. The tapped position picks an entry from locationIds, which
 * becomes the view model's search text before the search is cleared and authorized persons are
 * reloaded by date.
 */
package app.approvals.view;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationItemClickListener implements AdapterView.OnItemClickListener {
    public final ApprovedPersonsFragment fragment;
    public final List locationIds;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ApprovedPersonsFragment fragment = this.fragment;
        List locationIds = this.locationIds;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(locationIds, "$locationIds");
        // The position indexes locationIds directly, so the list must match the adapter's rows one
        // to one; a position past its end throws IndexOutOfBoundsException.
        fragment.getViewModel().searchText = (String) locationIds.get(position);
        fragment.clearSearch();
        fragment.loadAuthorizedByDate();
    }

    public LocationItemClickListener(ApprovedPersonsFragment fragment, List locationIds) {
        this.fragment = fragment;
        this.locationIds = locationIds;
    }
}
