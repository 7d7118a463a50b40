/*
 * List adapter for spaces in a two-level layout. Root spaces show as a title row with an icon,
 * greyed out when their capacity limit is 0; other spaces show only as a subtitle line. Clicking
 * any row, greyed or not, passes the space to the SpaceSelectionListener and then logs an
 * analytics event. updateList hands a new list to the base adapter's setItems.
 */
package app.reservation.list;

import android.content.Context;
import android.view.View;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import app.global.BaseListAdapter;
import app.ui.binding.ListItemBinding;
import app.analytics.EventLogger;
import app.reservation.callback.SpaceSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceSelectionAdapter extends BaseListAdapter {
    public final Context context;
    public final SpaceSelectionListener listener;

    public SpaceSelectionAdapter(Context context, SpaceSelectionListener listener2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.context = context;
        this.listener = listener2;
    }

    // replaces the whole list, as setItems does
    public void updateList(java.util.List<SpaceCM> spaces) {
        setItems(spaces);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.space_selection_list_row;
    }

    @Override
    public void onItemClick(Object item, int i) {
        // There is no check on root status or capacity, so a greyed-out row still reports its
        // space.
        SpaceCM spaceCM = (SpaceCM) item;
        Intrinsics.checkNotNullParameter(spaceCM, "listItem");
        this.listener.onSpaceSelected(spaceCM);
        new EventLogger().logEvent("NEW_RESERVATION_SPACE_SELECTION_LIST");
    }

    @Override
    public void bind(Object item, Object binding, int i) {
        SpaceCM spaceCM = (SpaceCM) item;
        ListItemBinding listItemBinding = (ListItemBinding) binding;
        Intrinsics.checkNotNullParameter(spaceCM, "listItem");
        Intrinsics.checkNotNullParameter(listItemBinding, "dataBinding");
        // Both colors are reset on every bind because rows are reused; without this, a row that
        // once showed a zero-capacity space would stay grey.
        listItemBinding.itemTitle.setTextColor(context.getColor(R.color.primary_font_color));
        listItemBinding.itemSubtitle.setTextColor(context.getColor(R.color.primary_font_color));
        // Each branch sets the visibility of all three views, so a recycled row never keeps the
        // layout of the other branch.
        if (spaceCM.isRoot()) {
            listItemBinding.itemSubtitle.setVisibility(View.GONE);
            listItemBinding.itemTitle.setVisibility(View.VISIBLE);
            listItemBinding.itemIcon.setVisibility(View.VISIBLE);
            listItemBinding.itemTitle.setText(spaceCM.getSpaceName());
            // Capacity 0 only changes the title color; both returns end the method the same way.
            if (spaceCM.getCapacityLimit() == 0) {
                listItemBinding.itemTitle.setTextColor(context.getColor(R.color.disabled_color));
                return;
            }
            return;
        }
        // Non-root spaces hide the title and icon and show their name in the subtitle instead.
        listItemBinding.itemTitle.setVisibility(View.GONE);
        listItemBinding.itemIcon.setVisibility(View.GONE);
        listItemBinding.itemSubtitle.setVisibility(View.VISIBLE);
        listItemBinding.itemSubtitle.setText(spaceCM.getSpaceName());
    }
}
