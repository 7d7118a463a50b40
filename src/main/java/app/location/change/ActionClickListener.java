/*
 * Retry handler for the location screen. It resets the fragment's error display, then restarts the
 * load step that the fragment's loadState selects: suites, the requester lookup, or floors.
 */
package app.location.change;

import android.view.View;

import app.base.BaseNetworkFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final LocationFragment fragment;

    public ActionClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LocationFragment fragment = this.fragment;
        int defaultIndex = LocationFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Runs before the switch, so the error view is reset whatever branch follows.
        fragment.updateErrorState(true, false, "", false, 0);
        // Any value other than 1, 2 or 3 matches no case, so only the error reset happens.
        switch (fragment.loadState) {
            case 3:
                String previousRefNum = fragment.previousLocationRefNum;
                // A null previous reference is replaced with an empty string before it is passed
                // to loadSuites.
                fragment.loadSuites(previousRefNum == null ? "" : previousRefNum);
                break;
            case 1:
                fragment.loadState = 1;
                // Subscribes to the requester again. RequesterObserver then stores the property
                // and requester references and calls loadFloors.
                fragment.getViewModel().getV4Requester().observe(fragment, new RequesterObserver(fragment));
                break;
            case 2:
                fragment.loadFloors();
                break;
        }
    }
}
