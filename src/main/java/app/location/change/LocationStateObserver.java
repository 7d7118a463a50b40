/*
 * Handles the building-list load result for the location fragment. On the first success it stores
 * the locations and reads the caller's building reference from the activity intent. It then fills
 * the location spinner with names, preselects the matching building, wires the save button, and
 * starts loading suites for that reference. Errors are logged. Error and loading results hide the
 * progress indicator, and a success leaves it as it is here.
 */
package app.location.change;

import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import app.ui.binding.LocationBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.experience.response.wolocation.Location;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocationStateObserver implements Observer {
    public final LocationFragment fragment;

    public LocationStateObserver(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LocationFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int defaultIndex = LocationFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (resource instanceof ApiSuccessResponse) {
            // locationLoaded limits the setup to the first success; later successes do nothing.
            if (!fragment.locationLoaded) {
                fragment.locationLoaded = true;
                fragment.locations = (List) ((ApiSuccessResponse) resource).body;
                Intent intent = fragment.requireActivity().getIntent();

                // This extra decides which building is preselected and which suites load first.
                // SaveSelectionClickListener writes the chosen building back under the same key.
                String buildingRefNum = intent.getStringExtra("put_extra_building_reference_number");
                String empty = "";
                // A missing extra becomes an empty string. That matches only a location whose
                // refNum is empty (not null), so otherwise the first entry stays selected.
                fragment.previousLocationRefNum = buildingRefNum == null ? "" : buildingRefNum;
                LocationBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Spinner spinner = binding.locationSpinner;
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> refNums = new ArrayList<>();
                Iterator<Location> iterator = fragment.locations.iterator();
                int index = 0;
                // Stays 0 when nothing matches, so the first location is shown; if several refNums
                // match ignoring case, the last one wins.
                int selectedIndex = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    Location location = (Location) item;
                    String name = location.getName();
                    // Null names become empty entries, so spinner positions still line up with
                    // fragment.locations.
                    if (name == null) {
                        name = "";
                    }

                    names.add(name);
                    String refNum = location.getRefNum();
                    if (refNum == null) {
                        refNum = "";
                    }

                    refNums.add(refNum);
                    // Preselect the building passed in by the caller
                    if (StringsKt.equals(fragment.previousLocationRefNum, location.getRefNum(), true)) {
                        selectedIndex = index;
                    }
                    index = nextIndex;
                }

                spinner.setAdapter(new ArrayAdapter<>(fragment.requireContext(), R.layout.view_custom_spinner_tv, names));
                spinner.setOnItemSelectedListener(fragment);
                // With a single building there is nothing to choose, so the spinner is made
                // transparent and disabled.
                if (fragment.locations.size() == 1) {
                    spinner.setBackgroundColor(fragment.requireContext().getColor(R.color.transparent));
                    spinner.setEnabled(false);
                }

                // The selection is set after the adapter and listener are in place, with animation
                // turned off.
                spinner.setSelection(selectedIndex, false);
                LocationBinding currentBinding = fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The save button is wired only here, once the locations have loaded.
                currentBinding.saveButton.setOnClickListener(new SaveSelectionClickListener(fragment));
                String previousRefNum = fragment.previousLocationRefNum;
                // Suites load for the caller's building reference, not the spinner's selection;
                // the two agree only when a match was found.
                fragment.loadSuites(previousRefNum != null ? previousRefNum : empty);
            }
        } else {
            if (resource instanceof ApiErrorResponse) {
                Log.d("Location", ((ApiErrorResponse) resource).errorMessage);
            } else if (!(resource instanceof ApiLoadingResponse)) {
                return;
            }

            fragment.setProgressVisible(false);
        }
    }
}
