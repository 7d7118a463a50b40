/*
 * Reacts to each Resource emitted for the profile's affiliated persons. On success it stops
 * loading and saves the array through the view model. It then turns each entry into its person's
 * full name, gives that list to minorListAdapter and attaches the adapter to the minor
 * RecyclerView with a vertical layout. On an error or loading response it sets selectedTab to
 * itemTypeMinor, stops loading and calls handleError. Every path ends by setting shouldRefresh to
 * true.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MinorProfileListAdapter;
import app.global.BaseListAdapter;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.ProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import java.util.ArrayList;

public final class AffiliatedPersonsObserver implements androidx.lifecycle.Observer {
    public final ProfileFragment fragment;

    public AffiliatedPersonsObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment this$0 = this.fragment;
        Resource resource = (Resource) obj;
        int i = ProfileFragment.ITEM_TYPE_NONE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            // The body must be a non-null array; its length is read below with no null check.
            AffiliatedPerson[] it = (AffiliatedPerson[]) ((ApiSuccessResponse) resource).body;
            this$0.setLoading(false);
            this$0.getViewModel().saveAffiliatedPersons(it);
            ArrayList arrayList = new ArrayList();
            int length = it.length;
            // Skipped for an empty array, which leaves an empty name list.
            if (length > 0) {
                int i2 = 0;
                while (true) {
                    int i3 = i2 + 1;
                    Person person = it[i2].getPerson();
                    // A missing Person or null full name becomes the text "null", so the list
                    // keeps one name per entry; for example entries A, no person, C give ["A",
                    // "null", "C"].
                    arrayList.add(String.valueOf(person == null ? null : person.getFullName()));
                    if (i3 >= length) {
                        break;
                    }
                    i2 = i3;
                }
            }
            BaseListAdapter baseListAdapter = this$0.minorListAdapter;
            if (baseListAdapter != null) {
                Intrinsics.checkNotNullParameter(arrayList, "data");
                // Data goes to the adapter before the adapter is attached to the view.
                baseListAdapter.provideDataToViewholders(arrayList);
                ProfileBinding profileBinding = this$0.binding;
                if (profileBinding != null) {
                    RecyclerView recyclerView = profileBinding.minorRecyclerLayout.recyclerView;
                    // requireContext throws IllegalStateException when the fragment has no
                    // context, so this step needs an attached fragment.
                    this$0.requireContext();
                    // Orientation 1 is vertical and the layout is not reversed; a new layout
                    // manager is set on each success.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this$0.requireContext(), 1, false));
                    MinorProfileListAdapter minorProfileListAdapter = this$0.minorListAdapter;
                    if (minorProfileListAdapter != null) {
                        recyclerView.setAdapter(minorProfileListAdapter);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("minorListAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("minorListAdapter");
                throw null;
            }
        } else if (resource instanceof ApiErrorResponse) {
            // RetryClickListener branches on selectedTab, so a retry after this error acts on the
            // minor tab.
            this$0.selectedTab = this$0.itemTypeMinor;
            ApiErrorResponse response = (ApiErrorResponse) resource;
            int errorCode = response.errorCode;
            this$0.setLoading(false);
            this$0.handleError(errorCode, response.errorMessage);
        } else if (resource instanceof ApiLoadingResponse) {
            this$0.selectedTab = this$0.itemTypeMinor;
            this$0.setLoading(false);
            // A loading response also turns loading off and reports code -1 with an empty message.
            this$0.handleError(-1, "");
        }
        // Set after every emission, including resource types not matched above.
        this$0.shouldRefresh = true;
    }
}
