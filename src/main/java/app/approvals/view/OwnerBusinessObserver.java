/*
 * Reacts to the business list for ApprovedPersonsFragment by picking the first business whose
 * isOwner is TRUE and storing its businessId in the view model's completedAt field. When that id
 * is non-null it reloads the approved list, clears the search and reloads the authorized-by-date
 * list, in that order. A null or empty list, or a list with no owner, changes nothing.
 */
package app.approvals.view;

import androidx.lifecycle.Observer;

import app.viewmodel.personauth.PersonAuthSearchViewModel;

import com.elsavo.sdk.common.models.todo.personauth.response.Business;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OwnerBusinessObserver implements Observer {
    public final ApprovedPersonsFragment fragment;

    public OwnerBusinessObserver(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ApprovedPersonsFragment approvedPersonsFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(approvedPersonsFragment, "this$0");
        if (!(list == null || list.isEmpty())) {
            String str = null;
            ArrayList list3 = null;
            if (list != null) {
                list3 = new ArrayList();
                for (Object next : list) {
                    // areEqual against TRUE means a null isOwner counts as not an owner.
                    if (Intrinsics.areEqual(((Business) next).isOwner(), Boolean.TRUE)) {
                        list3.add(next);
                    }
                }
            }
            if (!(list3 == null || list3.isEmpty())) {
                PersonAuthSearchViewModel viewModel = approvedPersonsFragment.getViewModel();
                if (list != null) {
                    // The same owner filter runs a second time, and its first match is the
                    // business used.
                    ArrayList arrayList = new ArrayList();
                    for (Object next2 : list) {
                        if (Intrinsics.areEqual(((Business) next2).isOwner(), Boolean.TRUE)) {
                            arrayList.add(next2);
                        }
                    }
                    Business business = (Business) arrayList.get(0);
                    if (business != null) {
                        str = business.getBusinessId();
                    }
                }
                // If the first owner has a null business id, completedAt becomes null and the
                // reloads below are skipped.
                viewModel.completedAt = str;
                if (approvedPersonsFragment.getViewModel().completedAt != null) {
                    approvedPersonsFragment.loadApprovedList();
                    approvedPersonsFragment.clearSearch();
                    approvedPersonsFragment.loadAuthorizedByDate();
                }
            }
        }
    }
}
