/*
 * When clicked, opens LocationChangeActivity seeded with the fragment's current building, floor
 * and suite references and its suite and floor names. The launch goes through the fragment's
 * locationLauncher, so the chosen location comes back to the callback registered with that
 * launcher.
 */
package app.experience.request.create.callbacks;

import android.content.Intent;
import android.view.View;

import com.elsavo.experience.ui.request.location.LocationChangeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LocationChangeClickListener implements View.OnClickListener {
    public final CreateRequestFragment fragment;


    @Override
    public final void onClick(View view) {
        CreateRequestFragment fragment = this.fragment;
        int pendingCount = CreateRequestFragment.pendingCount;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment.requireContext(), LocationChangeActivity.class);
        // These keys must match the ones LocationChangeActivity reads; the values are whatever the
        // fragment fields hold at click time.
        intent.putExtra("put_extra_building_reference_number", fragment.buildingId);
        intent.putExtra("put_extra_floor_reference_number", fragment.floorId);
        intent.putExtra("put_extra_suite_reference_number", fragment.suiteId);
        intent.putExtra("put_extra_suite_name", fragment.suiteName);
        intent.putExtra("put_extra_floor_name", fragment.floorName);
        // Passing null options launches with the default activity options.
        fragment.locationLauncher.launch(intent, null);
    }

    public LocationChangeClickListener(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }
}
