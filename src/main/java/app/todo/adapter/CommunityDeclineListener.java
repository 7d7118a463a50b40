/*
 * Decline click handler for one community-access row. It sends openRequest the same arguments as
 * the approve handler, with the DECLINED status name in place of APPROVED: business, location and
 * community ids plus an empty string.
 */
package app.todo.adapter;

import android.view.View;

import com.elsavo.experience.utils.enums.TODO_REQUEST_STATUS;
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess;

public final class CommunityDeclineListener implements View.OnClickListener {
    public final CommunityAdapter adapter;
    public final CommunityAccess listItem;

    @Override
    public final void onClick(View view) {
        CommunityAccess.Location location = listItem.getLocation();
        CommunityAccess.Community community = listItem.getCommunity();
        // A null location or community gives the string null for its ids, because String.valueOf
        // is applied to the null branch of each conditional.
        adapter.listener.openRequest(
                String.valueOf(location == null ? null : location.getBusinessId()),
                String.valueOf(location == null ? null : location.getLocationId()),
                String.valueOf(community == null ? null : community.getCommunityId()),
                "",
                TODO_REQUEST_STATUS.DECLINED.name()
        );
    }

    public CommunityDeclineListener(CommunityAdapter adapter, CommunityAccess listItem) {
        this.adapter = adapter;
        this.listItem = listItem;
    }
}
