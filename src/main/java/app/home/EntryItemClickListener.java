package app.home;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import java.util.Collection;
import java.util.List;

public final class EntryItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileFragment fragment;
    public final List primaryLocations;
    public final List pmoApprovedList;

    public EntryItemClickListener(ProfileFragment profileFragment, List list, List list2) {
        this.fragment = profileFragment;
        this.primaryLocations = list;
        this.pmoApprovedList = list2;
    }

    /**
     * Only records the clicked entry as selectedLocation; nothing is applied until
     * setPrimaryLocation runs. With no primary locations, position 0 is "none" and selects nothing.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ProfileFragment this$0 = this.fragment;
        Collection primaryLocations = this.primaryLocations;
        List pmoApprovedList = this.pmoApprovedList;
        int i2 = ProfileFragment.ITEM_TYPE_NONE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(primaryLocations, "$primaryLocations");
        Intrinsics.checkNotNullParameter(pmoApprovedList, "$pmoApprovedList");
        // Without primary locations the clicked position is shifted by one entry.
        this$0.selectedLocation = (AuthorizedEntry) (primaryLocations.isEmpty() ? (i == 0 ? null : pmoApprovedList.get(i - 1)) : pmoApprovedList.get(i));
    }
}
