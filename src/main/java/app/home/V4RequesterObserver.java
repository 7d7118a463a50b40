/*
 * Handles the V4 requester lookup for the home fragment. When the result has at least one contact,
 * the first contact is saved as the requester through the binding's view model. The view model's
 * requester data then gets a WorkOrderUriObserver tied to the view lifecycle owner, and the
 * contact id is logged. When there are no contacts, the stored requester preference is cleared
 * instead. Errors are only logged, and a loading state does nothing.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.v4.response.V4Contacts;
import com.elsavo.sdk.common.models.v4.response.V4Requester;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.AssessmentBinding;
import app.base.ExperienceViewModel;
import app.util.ArithUtil;

import java.util.Objects;

public final class V4RequesterObserver implements androidx.lifecycle.Observer {
    public final HomeFragment owner;

    public V4RequesterObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        HomeFragment owner = this.owner;
        int initialZero = HomeFragment.initialZero;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) resource;
            V4Contacts v4Contacts = (V4Contacts) apiSuccessResponse.body;
            boolean empty = false;
            // A null body and an empty contact list take the same clearing path.
            if (v4Contacts == null || v4Contacts.isEmpty()) {
                empty = true;
            }
            if (!empty) {
                // The fragment's binding is read again before each step. If it is null, an
                // uninitialized-property exception is thrown on either path.
                AssessmentBinding binding = owner.binding;
                if (binding != null) {
                    ExperienceViewModel experienceViewModel2 = binding.viewModel;
                    if (experienceViewModel2 != null) {
                        // Only the contact at index 0 is used. With three contacts, the other two
                        // are ignored.
                        Object obj2 = ((V4Contacts) apiSuccessResponse.body).get(0);
                        Intrinsics.checkNotNullExpressionValue(obj2, "v4Contacts[0]");
                        experienceViewModel2.saveV4Requester((V4Requester) obj2);
                    }
                    AssessmentBinding binding2 = owner.binding;
                    if (binding2 != null) {
                        ExperienceViewModel experienceViewModel3 = binding2.viewModel;
                        // Here a null view model throws, while the save step above simply skips
                        // it.
                        Intrinsics.checkNotNull(experienceViewModel3);
                        // A new observer is registered every time a non-empty result arrives.
                        experienceViewModel3.getV4Requester().observe(owner.getViewLifecycleOwner(), WorkOrderUriObserver.INSTANCE);
                        Log.d(owner.logTag, Intrinsics.stringPlus("V4 Requester fetch success, Contact ID - ", ((V4Contacts) apiSuccessResponse.body).get(0).getContactId()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                AssessmentBinding binding3 = owner.binding;
                if (binding3 != null) {
                    ExperienceViewModel experienceViewModel4 = binding3.viewModel;
                    if (experienceViewModel4 != null) {
                        // requireNonNull throws when the view model has no repository, before the
                        // preference is touched.
                        Objects.requireNonNull(experienceViewModel4.repository);
                        // The preference is found by its key alone, through a new
                        // PreferenceLiveData.
                        new PreferenceLiveData("app_v4_requester_pref_key_for_sp").clearPreference();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // The loading spinner is turned off after both success and error.
            owner.setContentVisible(false);
        } else if (resource instanceof ApiErrorResponse) {
            owner.setContentVisible(false);
            String logTag = owner.logTag;
            StringBuilder builder = ArithUtil.builderOf("V4 Requester fetch failed");
            ApiErrorResponse errorResponse = (ApiErrorResponse) resource;
            // The error message follows the prefix with no separator, then comes " Code: " and the
            // numeric code.
            Log.d(logTag, builder.append(errorResponse.errorMessage).append(" Code: ").append(errorResponse.errorCode).toString());
        }
    }
}
