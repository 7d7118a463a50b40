/*
 * Feeds handbook fetch results into HandbookActivity. On success with a non-null page list, the
 * pages become the adapter's groups, the adapter is notified and then set on the handbook
 * ExpandableListView. On error, the message is logged under the tag Handbook. A null page list and
 * any other result type change nothing.
 */
package app.assessment;

import android.util.Log;
import android.widget.ExpandableListView;

import com.elsavo.experience.ui.home.HandbookActivity;
import com.elsavo.sdk.common.models.experience.response.Handbook;

import app.adapters.HandbookAdapter;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.HandbookBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HandbookObserver
        implements androidx.lifecycle.Observer
{
    public final HandbookActivity activity;
    
    @Override
    public final void onChanged(Object data) {
        HandbookActivity activity = this.activity;
        Resource resource = (Resource) data;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            List<Handbook.Page> pages = ((Handbook) ((ApiSuccessResponse) resource).body).getPages();
            if (pages != null) {
                HandbookAdapter adapter = activity.handbookAdapter;
                // handbookAdapter and binding must both be initialized before a success arrives,
                // or UninitializedPropertyAccessException is thrown.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handbookAdapter");
                    throw null;
                }
                // The page list is assigned directly, replacing any earlier groups rather than
                // appending to them.
                adapter.groups = pages;
                adapter.notifyDataSetChanged();
                HandbookBase binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ExpandableListView listView = binding.handbookList;
                HandbookAdapter adapter1 = activity.handbookAdapter;
                if (adapter1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handbookAdapter");
                    throw null;
                }
                // The adapter is read from the activity again and set on the list on each success.
                listView.setAdapter(adapter1);
            }
        } else if (resource instanceof ApiErrorResponse) {
            Log.d("Handbook", ((ApiErrorResponse) resource).errorMessage);
        }
    }
    
    public HandbookObserver(HandbookActivity activity) {
        this.activity = activity;
    }
}
