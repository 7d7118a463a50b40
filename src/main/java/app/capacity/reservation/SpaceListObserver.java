/*
 * Rebuilds the space selection list when the spaces arrive. It calls setListVisibility(false) and
 * clears the fragment's spaces. It then adds an extra row named after the current title when no
 * space has that name, appends the received spaces and pushes the result to the adapter.
 */
package app.capacity.reservation;

import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SpaceListObserver implements Observer<List<SpaceCM>> {

    public final SpaceSelectionFragment viewModel;

    public SpaceListObserver(SpaceSelectionFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(List<SpaceCM> spaces) {
        viewModel.setListVisibility(false);
        // A null list changes nothing after the visibility call, so the previous rows stay.
        if (spaces != null) {
            viewModel.spaces.clear();
            if (CollectionsKt.filter(spaces,
                    new Function1<SpaceCM, Boolean>() {
                        @Override
                        public Boolean invoke(SpaceCM spaceCM) {
                            return Intrinsics.areEqual(spaceCM.getSpaceName(), viewModel.title);
                        }
                    }).isEmpty()) {

                String title = viewModel.title;
                if (title != null) {
                    // The extra row has an empty id, true and 0. For example, title Lobby with
                    // spaces A and B gives Lobby, A, B, while spaces Lobby and A give just Lobby,
                    // A.
                    viewModel.spaces.add(new SpaceCM("", title, true, 0));
                }
            }

            // Each delivery rebuilds the list, so a repeated emission does not duplicate rows.
            viewModel.spaces.addAll(spaces);
            viewModel.spaceSelectionAdapter.updateList(viewModel.spaces);
        }
    }
}
