/*
 * Saves the user's choice when the save button is tapped. It copies the fragment's selected suite,
 * floor and building values into the hosting activity's own intent as extras, returns that intent
 * as the activity result, then finishes the activity. Each step reads getActivity again and checks
 * it for null, so a detached fragment skips the writes without throwing.
 */
package app.location.change;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SaveSelectionClickListener implements View.OnClickListener {
    public final LocationFragment fragment;

    public SaveSelectionClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LocationFragment fragment = this.fragment;
        int defaultIndex = LocationFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();

        // Writing into the activity's existing intent overwrites extras by key. Extras it was
        // started with under other keys carry over into the result.
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // selectedSuiteRefNum goes under this key and suiteRefNum under a separate key
                // below, each copied as is.
                intent.putExtra("suite_location_ref_number", fragment.selectedSuiteRefNum);
            }
        }

        activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.putExtra("suite_location_name", fragment.locationDescription);
            }
        }

        activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.putExtra("put_extra_floor_reference_number", fragment.floorRefNum);
            }
        }

        activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.putExtra("put_extra_suite_reference_number", fragment.suiteRefNum);
            }
        }

        activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // This is the key LocationStateObserver reads to preselect a building, so the
                // result carries the building chosen here under that same key.
                intent.putExtra("put_extra_building_reference_number", fragment.locationRefNum);
            }
        }

        activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.putExtra("put_extra_suite_name", fragment.selectedSuiteName);
            }
        }

        activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.putExtra("put_extra_floor_name", fragment.selectedFloorName);
            }
        }

        activity = fragment.getActivity();
        if (activity != null) {
            Activity resultActivity = fragment.getActivity();
            Intent resultIntent;
            if (resultActivity != null) {
                resultIntent = resultActivity.getIntent();
            } else {
                resultIntent = null;
            }
            // -1 is Activity.RESULT_OK. The result is the activity's own intent carrying the
            // extras set above, or null if the fragment detached in between.
            activity.setResult(-1, resultIntent);
        }

        // finish comes after setResult, so the caller receives the result with its extras.
        activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
