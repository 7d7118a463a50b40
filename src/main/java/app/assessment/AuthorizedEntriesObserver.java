/*
 * Reacts to each result of the authorized-entry fetch on the home activity. A success stores the
 * entry list in the view model, then splits it into approved PMO entries and primary entries. It
 * then takes one of three paths. When both lists have items, it loads branding for the first
 * primary entry. When only approved PMO entries exist, it shows a location dialog that cannot be
 * cancelled. When no approved PMO entry exists, it calls observeBrandingForBusiness with two fixed
 * identifier strings, the ACR parameter and true. Error and loading results are only logged.
 */
package app.assessment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.utils.enums.AUTHORIZATION_STATUS;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.base.ExperienceViewModel;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.HomeActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AuthorizedEntriesObserver
        implements androidx.lifecycle.Observer
{
    /**
     * Set once by the constructor; it supplies the binding, view model, strings, log tag and the
     * branding calls.
     */
    public final HomeActivity activity;
    
    @Override
    public final void onChanged(Object data) {
        HomeActivity activity = this.activity;
        Resource resource = (Resource) data;
        // A null activity fails here with an exception before the result is read.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            HomeActivityBinding binding = activity.binding;
            // An uninitialized binding throws UninitializedPropertyAccessException, so this
            // observer must only receive data after the activity has set it up.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ExperienceViewModel viewModel = binding.content.viewModel;
            // With no view model the list is not saved, but the branching below still runs.
            if (viewModel != null) {
                viewModel.saveAuthorizedEntries((List) ((ApiSuccessResponse) resource).body);
            }
            
            ApiSuccessResponse success = (ApiSuccessResponse) resource;
            Iterable entries = (Iterable) success.body;
            ArrayList destination = new ArrayList();
            Iterator iterator = entries.iterator();
            
            // Keeps entries that are PMO and whose status string equals the APPROVED constant's
            // name exactly; for example, a PMO entry with any other status is dropped.
            while (iterator.hasNext()) {
                Object element = iterator.next();
                AuthorizedEntry entry = (AuthorizedEntry) element;
                if (entry.isPMO() && Intrinsics.areEqual(entry.getStatus(), AUTHORIZATION_STATUS.APPROVED.name())) {
                    destination.add(element);
                }
            }
            
            List pmoApprovedLocationList = destination;
            entries = (Iterable) success.body;
            destination = new ArrayList();
            iterator = entries.iterator();
            
            // Keeps every primary entry, whatever its PMO flag or status.
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (((AuthorizedEntry) element).isPrimary()) {
                    destination.add(element);
                }
            }
            
            List primaryLocationList = destination;
            if (!pmoApprovedLocationList.isEmpty() && !primaryLocationList.isEmpty()) {
                // When several primary entries exist, only the first in list order is used.
                activity.observeBusinessBranding((AuthorizedEntry) primaryLocationList.get(0));
                return;
            }
            if (!pmoApprovedLocationList.isEmpty() && primaryLocationList.isEmpty()) {
                Iterable allEntries = (List) success.body;
                ArrayList pmoList = new ArrayList();
                // These two passes yield the same entries, in the same order, as the first filter,
                // so index 0 here is the first approved PMO entry.
                for (Object element : allEntries) {
                    if (((AuthorizedEntry) element).isPMO()) {
                        pmoList.add(element);
                    }
                }
                
                ArrayList pmoLocationList = new ArrayList();
                for (Object element : pmoList) {
                    if (Intrinsics.areEqual(((AuthorizedEntry) element).getStatus(), AUTHORIZATION_STATUS.APPROVED.name())) {
                        pmoLocationList.add(element);
                    }
                }
                
                View customDialogBoxView = LayoutInflater.from(activity).inflate(R.layout.dialog_primary_location_selection, null, false);
                Intrinsics.checkNotNullExpressionValue(customDialogBoxView, "customDialogBoxView");
                TextInputLayout textInputLayout = (TextInputLayout) customDialogBoxView.findViewById(R.id.tv_location_selection);
                // Names are added in the order of pmoLocationList, so adapter position i names
                // entry i.
                ArrayList locationNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pmoLocationList, 10));
                for (AuthorizedEntry entry : (ArrayList<AuthorizedEntry>) pmoLocationList) {
                    locationNames.add(entry.getLocationName());
                }
                
                List locationNamesList = kotlin.collections.CollectionsKt.toMutableList(locationNames);
                ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.dialog_primary_location_selection_list_item, locationNamesList);
                kotlin.jvm.internal.Ref.ObjectRef selectedEntry = new kotlin.jvm.internal.Ref.ObjectRef();
                // The branch condition guarantees at least one approved PMO entry, so get(0)
                // cannot fail. This entry stays selected unless a dropdown click changes it, and
                // the same holder is given to both click listeners.
                selectedEntry.element = pmoLocationList.get(0);
                EditText materialAutoCompleteTextView = textInputLayout.getEditText();
                // If the layout's edit text is not a MaterialAutoCompleteTextView, no adapter or
                // click listener is attached, yet the dialog still shows with the default
                // selection.
                MaterialAutoCompleteTextView materialAutoCompleteTextView1 = materialAutoCompleteTextView instanceof MaterialAutoCompleteTextView ? (MaterialAutoCompleteTextView) materialAutoCompleteTextView : null;
                if (materialAutoCompleteTextView1 != null) {
                    materialAutoCompleteTextView1.setAdapter(adapter);
                }
                
                EditText editText = textInputLayout.getEditText();
                MaterialAutoCompleteTextView locationField = editText instanceof MaterialAutoCompleteTextView ? (MaterialAutoCompleteTextView) editText : null;
                if (locationField != null) {
                    locationField.setOnItemClickListener(new AuthorizedLocationClickListener(selectedEntry, pmoLocationList));
                }
                
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                dialogBuilder.setView(customDialogBoxView);
                String title = activity.getString(R.string.title_property);
                dialogBuilder.setTitle(title);
                String dialogMessage = activity.getString(R.string.text_message_primary_dialog);
                dialogBuilder.setMessage(dialogMessage);
                // Back presses and outside touches do not close the dialog; Save is the only
                // button set on it.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(activity.getString(R.string.text_save), new PrimaryLocationClickListener(activity, selectedEntry));
                dialogBuilder.create().show();
                return;
            }
            // Reached when no approved PMO entry exists, whatever the primary list holds.
            String acrParam = activity.getString(R.string.oauth_acr_param);
            Intrinsics.checkNotNullExpressionValue(acrParam, "getString(R.string.oauth_acr_param)");
            activity.observeBrandingForBusiness("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000", acrParam, true);
            return;
        }
        String tag;
        String logMessage;
        if (resource instanceof ApiErrorResponse) {
            tag = activity.logTag2;
            StringBuilder builder = new StringBuilder("fetch Authorized Entry List Failed With ErrorCode -> ");
            ApiErrorResponse error = (ApiErrorResponse) resource;
            logMessage = builder.append(error.errorCode).append(" \n ErrorMessage -> ").append(error.errorMessage).toString();
        } else {
            // A result of any other Resource type returns without logging.
            if (!(resource instanceof ApiLoadingResponse)) {
                return;
            }
            tag = activity.logTag2;
            logMessage = "fetch Authorized Entry List with Empty Response";
        }
        Log.d(tag, logMessage);
    }
    
    public AuthorizedEntriesObserver(HomeActivity activity) {
        this.activity = activity;
    }
}
