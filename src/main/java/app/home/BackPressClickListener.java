/*
 * On click, forwards to the host activity's onBackPressed, and does nothing when the fragment has
 * no activity.
 */
package app.home;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final BuildingDetailFragment fragment;

    public BackPressClickListener(BuildingDetailFragment buildingDetailFragment) {
        this.fragment = buildingDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Held as a BuildingDetailFragment but used only through the plain Fragment API.
        Fragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComponentActivity U = this$0.getActivity();
        if (U != null) {
            U.onBackPressed();
        }
    }
}
