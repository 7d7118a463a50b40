/*
 * Reacts to a list of businesses by showing or hiding the person-authorization item in
 * HomeActivity's navigation menu. If any business has isOwner true, the first such business's id
 * becomes selectedBusinessId and pending authorizations are requested. If there are businesses but
 * none is owned, the item is hidden. A null or empty list starts a new fetch through the view
 * model's repository, observed by BusinessesObserver, and also hides the item. Every branch reads
 * HomeActivity.binding and throws if it has not been initialized.
 */
package app.assessment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.elsavo.sdk.common.models.todo.personauth.response.Business;

import app.ui.binding.HomeActivityBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.extensions.Extensions;

public final class BusinessListObserver implements Observer {

    public final HomeActivity homeActivity;

    public BusinessListObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        List<Business> business2 = (List) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // This stays null unless the list has entries, so the owner check below also covers an
        // unfiltered list.
        ArrayList arrayList = null;
        if (!(business2 == null || business2.isEmpty())) {
            if (business2 != null) {
                arrayList = new ArrayList();
                for (Object next : business2) {
                    // areEqual against true treats a null isOwner as not an owner.
                    if (Intrinsics.areEqual(((Business) next).isOwner(), true)) {
                        arrayList.add(next);
                    }
                }
            }
            if (!(arrayList == null || arrayList.isEmpty())) {
                // Only the first owner in list order is used: with owners whose ids are 7 and then
                // 9, selectedBusinessId becomes "7". String.valueOf turns a null id into the text
                // "null", which is non-empty, so the item still shows.
                homeActivity.selectedBusinessId = String.valueOf(((Business) arrayList.get(0)).getBusinessId());
                HomeActivityBinding ownerBinding = homeActivity.binding;
                if (ownerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The item is visible exactly when selectedBusinessId is non-empty.
                ownerBinding.content.navigationView.getMenu().findItem(R.id.navigation_person_auth).setVisible(!(homeActivity.selectedBusinessId == null || homeActivity.selectedBusinessId.length() == 0));
                String str = homeActivity.selectedBusinessId;
                if (!(str == null || str.length() == 0)) {
                    // Pending authorizations are requested only when a non-empty business id was
                    // chosen just above.
                    homeActivity.requestPendingAuthorization();
                    return;
                }
                return;
            }
            HomeActivityBinding noOwnerBinding = homeActivity.binding;
            if (noOwnerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Businesses exist but none is owned, so the item is hidden and nothing is requested.
            noOwnerBinding.content.navigationView.getMenu().findItem(R.id.navigation_person_auth).setVisible(false);
            return;
        }
        HomeActivityBinding binding = homeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HomeViewModel viewModel = binding.content.viewModel;
        if (viewModel != null) {
            // Null or empty list: ask the repository to fetch businesses again, with
            // BusinessesObserver for the result.
            LiveData data = viewModel.repository2.getBusinesses();
            if (data != null) {
                Extensions.observeLiveData(data, homeActivity, new BusinessesObserver(homeActivity));
            }
        }
        // The item is hidden whether or not a refetch was started above.
        HomeActivityBinding emptyBinding = homeActivity.binding;
        if (emptyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        emptyBinding.content.navigationView.getMenu().findItem(R.id.navigation_person_auth).setVisible(false);
    }
}
