/*
 * Handles floor-list load results for the location fragment. On the first success it stores the
 * floors, fills the floor spinner with their names, preselects the floor whose name matches
 * floorName ignoring case, and asks the fragment to populate suites for that position. Errors are
 * logged. A first success, an error or a loading result hides the progress indicator; repeated
 * successes and other result types return early.
 */
package app.location.change;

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
import com.elsavo.sdk.common.models.experience.response.wolocation.Floor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FloorStateObserver implements Observer {
    public final LocationFragment fragment;

    public FloorStateObserver(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LocationFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int defaultIndex = LocationFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (resource instanceof ApiSuccessResponse) {
            // floorLoaded limits the spinner setup to one run. Later successes return before
            // touching the views or the progress indicator.
            if (fragment.floorLoaded) {
                return;
            }

            fragment.floorLoaded = true;
            fragment.floors = (List) ((ApiSuccessResponse) resource).body;
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> refNums = new ArrayList<>();
            Iterator<Floor> iterator = fragment.floors.iterator();
            int index = 0;
            // Stays 0 when no name matches, so the first floor is shown. For floors A, B, C and
            // floorName "b" it becomes 1; if several match, the last one wins.
            int selectedIndex = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after Integer.MAX_VALUE items, and then an overflow
                // exception is thrown.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Floor floor = (Floor) item;
                // String.valueOf turns a null name into the text "null" instead of skipping the
                // floor, which keeps spinner positions aligned with fragment.floors.
                names.add(String.valueOf(floor.getName()));
                refNums.add(String.valueOf(floor.getRefNum()));
                // Preselect the previously chosen floor
                if (StringsKt.equals(fragment.floorName, floor.getName(), true)) {
                    selectedIndex = index;
                }
                index = nextIndex;
            }

            LocationBinding binding = fragment.binding;

            // binding must be set before floors arrive; otherwise an uninitialized-property
            // exception is thrown.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            Spinner spinner = binding.floorSpinner;
            spinner.setAdapter(new ArrayAdapter<>(fragment.requireContext(), R.layout.view_custom_spinner_tv, names));
            spinner.setOnItemSelectedListener(fragment);
            // The second argument, false, turns off animation of the change.
            spinner.setSelection(selectedIndex, false);
            // Suites are filled for the preselected floor directly, using the same index the
            // spinner shows.
            fragment.populateSuiteSpinner(selectedIndex);
        } else if (resource instanceof ApiErrorResponse) {
            Log.d("Location", ((ApiErrorResponse) resource).errorMessage);
        } else if (!(resource instanceof ApiLoadingResponse)) {
            return;
        }

        fragment.setProgressVisible(false);
    }
}
