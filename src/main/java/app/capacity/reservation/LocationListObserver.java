/*
 * Updates the location screen each time the observed list changes. It always stops the refresh
 * indicator first. An empty list shows only the empty view, while a non-empty list shows the
 * header and the list and passes the data to the fragment's adapter.
 */
package app.capacity.reservation;

import android.view.View;
import androidx.lifecycle.Observer;

import app.global.BaseListAdapter;

import java.util.List;

public final class LocationListObserver implements Observer {
    public final LocationSelectionFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LocationSelectionFragment fragment = this.fragment;
        List list = (List) o;
        fragment.setListRefreshing(false);
        // A null value counts as empty, so in that case the adapter keeps whatever data it already
        // held.
        if (list == null || list.isEmpty()) {
            fragment.binding.sltLocations.headerText.setVisibility(View.GONE);
            fragment.binding.sltLocations.rvLocationList.setVisibility(View.GONE);
            fragment.binding.sltLocations.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.sltLocations.emptyView.setVisibility(View.GONE);
            fragment.binding.sltLocations.headerText.setVisibility(View.VISIBLE);
            fragment.binding.sltLocations.rvLocationList.setVisibility(View.VISIBLE);
            BaseListAdapter adapter = fragment.locationSelectionAdapter;
            adapter.setData(list);
        }
    }

    public LocationListObserver(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
