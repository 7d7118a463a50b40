/*
 * Observes a list of businesses. When the user owns at least one, it stores the first owned
 * business's id on the view model and loads that business's pending requests. A null or empty
 * list, a list with no owner, or an owner with a null id all stop without loading.
 */
package app.todo.request;

import androidx.lifecycle.Observer;

import app.todo.viewmodel.TodoRequestViewModel;

import com.elsavo.sdk.common.models.todo.personauth.response.Business;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessOwnerObserver implements Observer {
    public final TodoRequestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        TodoRequestFragment todoRequestFragment = this.fragment;
        int initialMode = TodoRequestFragment.INITIAL_MODE;
        Intrinsics.checkNotNullParameter(todoRequestFragment, "this$0");
        // isOwner is compared with Boolean.TRUE, so both null and false count as not owner.
        if (!(list == null || list.isEmpty())) {
            List arrayList = list == null ? null : new ArrayList();
            if (list != null) {
                for (Object obj2 : list) {
                    if (Intrinsics.areEqual(((Business) obj2).isOwner(), Boolean.TRUE)) {
                        arrayList.add(obj2);
                    }
                }
            }
            // The owner filter is built a second time below with the same result, so get(0) always
            // finds an entry. For example, [A owner false, B owner true, C owner true] picks B.
            if (!(arrayList == null || arrayList.isEmpty())) {
                TodoRequestViewModel viewModel = this.fragment.getViewModel();
                String businessId = null;
                if (list != null) {
                    List arrayList2 = new ArrayList();
                    for (Object obj3 : list) {
                        if (Intrinsics.areEqual(((Business) obj3).isOwner(), Boolean.TRUE)) {
                            arrayList2.add(obj3);
                        }
                    }
                    Business business = (Business) arrayList2.get(0);
                    if (business != null) {
                        businessId = business.getBusinessId();
                    }
                }
                // The first business the user owns is the one whose requests get loaded
                viewModel.businessId = businessId;
                // Stops before loading when the chosen owner's id is null. The view model's
                // business id is left null in that case.
                if (this.fragment.getViewModel().businessId == null) {
                    return;
                }
                this.fragment.loadPersonPendingRequests(false);
            }
        }
    }

    public BusinessOwnerObserver(TodoRequestFragment fragment) {
        this.fragment = fragment;
    }
}
