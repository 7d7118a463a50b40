package app.home;

import android.app.Activity;
import android.view.View;

/**
 * Listens to click events on the portal screen.
 * On click, the activity hosting the fragment is finished
 */
public final class FinishActivityClickListener implements View.OnClickListener {

    public final PortalFragment owner;

    public FinishActivityClickListener(PortalFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Activity activity = owner.getActivity();
        // With no activity, the click does nothing.
        if (activity != null) activity.finish();
    }
}
