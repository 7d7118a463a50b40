/*
 * Fills the location picker on the approved-persons screen from a location list response and
 * starts the authorized-by-date load. With more than one location it builds a multi-line label for
 * each location into locationList and keeps the matching ids in fragment.approvedIds at the same
 * positions. It then binds the labels to the AutoCompleteTextView and selects the first. With a
 * single location it hides the picker and uses that location, and with none it hides the picker
 * and starts no load. The businessTypes list supplies the type name on the first line of each
 * label, and errors and loading values hide baseParentLayout and go to handleError.
 */
package app.approvals.view;

import android.view.View;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthLocation;
import com.elsavo.sdk.common.models.todo.personauth.response.BusinessTypes;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.RequestStatusBinding;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class LocationListObserver implements androidx.lifecycle.Observer {
    public final ApprovedPersonsFragment owner;
    /**
     * Cleared and refilled in place on each success, so it must be a mutable list. Index i holds
     * the label for approvedIds index i.
     */
    public final List locationList;
    public final List businessTypes;

    public LocationListObserver(ApprovedPersonsFragment owner, List locationList, List businessTypes) {
        this.owner = owner;
        this.locationList = locationList;
        this.businessTypes = businessTypes;
    } // constructor

    @Override
    public final void onChanged(Object response) {
        ApprovedPersonsFragment fragment = this.owner;
        List locationList = this.locationList;
        List businessTypes = this.businessTypes;
        Resource response2 = (Resource) response;
        if (response2 instanceof ApiSuccessResponse) {
            ApiSuccessResponse apiResponse = (ApiSuccessResponse) response2;
            // The picker is shown only for two or more locations. A response with one location
            // goes to the else branch.
            if (((List) apiResponse.body).size() > 1) {
                RequestStatusBinding requestStatusBinding = fragment.binding;
                requestStatusBinding.personAuthorizedBinding.locationLayout.setVisibility(View.VISIBLE);
                locationList.clear();
                // Both lists are cleared together so that labels and ids stay aligned by position.
                fragment.approvedIds.clear();

                for (AuthLocation location : (Iterable<? extends AuthLocation>)apiResponse.body) {
                    String businessTypeStr = "";
                    // Linear scan over the business types. If several share the id the last match
                    // wins, and no match leaves the type line empty.
                    for (BusinessTypes businessType : (Iterable<? extends BusinessTypes>)businessTypes) {
                        if(Objects.equals(businessType.getBusinessTypeId(),location.getBusinessTypeId()))
                        {
                            businessTypeStr = String.valueOf(businessType.getName());
                        }
                    }
                    // One multi-line entry per location: type, name, address, capacity and spaces
                    AuthLocation.Address locationAddress = location == null ? null : location.getAddress();
                    StringBuilder builder = new StringBuilder();
                    builder.append(businessTypeStr).append("\n");
                    builder.append(location == null ? null : location.getName()).append("\n");
                    builder.append(locationAddress == null ? null : locationAddress.getAddress1()).append("\n");
                    Object address2 = locationAddress == null ? null : locationAddress.getAddress2();
                    // The second address line is added only when it is non-null and non-empty, so
                    // a blank address2 leaves no empty line.
                    if (address2 != null && String.valueOf(address2).length() > 0) {
                        builder.append(address2).append("\n");
                    }
                    String city = locationAddress == null ? null : locationAddress.getCity();
                    String stateCode = locationAddress == null ? null : locationAddress.getStateCode();
                    String zipCode = locationAddress == null ? null : locationAddress.getZipCode();
                    // Example: city Austin, state TX and zip 78701 give the line "Austin, TX
                    // 78701".
                    builder.append(city).append(", " + stateCode + " " + zipCode).append("\n");
                    Object capacity = location == null ? null : location.getCapacity();
                    // Capacity and spaces fall back to fixed text when null or empty. For example,
                    // capacity 40 gives "Capacity: 40" and a null space count gives "Spaces:
                    // None".
                    builder.append(capacity != null && String.valueOf(capacity).length() > 0
                            ? "Capacity: " + capacity : "Capacity: Not Set").append("\n");
                    Object spaceCount = location == null ? null : location.getSpaceCount();
                    builder.append(spaceCount != null && String.valueOf(spaceCount).length() > 0
                            ? "Spaces: " + spaceCount : "Spaces: None");
                    // A full label is type, name, address1, optional address2, the city line,
                    // capacity and spaces, each on its own line, with no newline after spaces.
                    String address = builder.toString();
                    locationList.add(address);
                    String id = location.getLocationId();
                    fragment.approvedIds.add(id);
                }
                List<String> idList = fragment.approvedIds;
                ArrayAdapter<Object> adapter =
                        new ArrayAdapter<Object>(fragment.requireContext(),
                                R.layout.address_list_item, locationList);
                RequestStatusBinding requestStatusBinding2 = fragment.binding;
                EditText editText =
                        requestStatusBinding2.personAuthorizedBinding.locationLayout.getEditText();
                AutoCompleteTextView autoCompleteTextView = editText instanceof
                        AutoCompleteTextView ?(AutoCompleteTextView) editText : null;
                if (autoCompleteTextView != null) {
                    // Raw input type 0 is InputType.TYPE_NULL, which keeps the keyboard from
                    // editing the field so it acts as a pick list.
                    autoCompleteTextView.setRawInputType(0);
                }
                if (autoCompleteTextView != null) {
                    autoCompleteTextView.setAdapter(adapter);
                }

                if (autoCompleteTextView != null) {
                    // The first label is preselected, and passing false sets the text without
                    // filtering the dropdown.
                    autoCompleteTextView.setText(
                            (CharSequence) locationList.get(0), false);
                }
                // The first id becomes the view model's searchText before the load starts,
                // matching the preselected label.
                fragment.getViewModel().searchText = idList.get(0);
                fragment.loadAuthorizedByDate();

                if (autoCompleteTextView != null) {
                    // idList is handed to the item click listener, and its positions line up with
                    // the labels in the adapter.
                    autoCompleteTextView.setOnItemClickListener(
                            new LocationItemClickListener(fragment, idList));
                    autoCompleteTextView.setOnClickListener(new ParentClickListener(fragment));
                }
            } else {
                RequestStatusBinding requestStatusBinding3 = fragment.binding;
                requestStatusBinding3.personAuthorizedBinding.locationLayout.setVisibility(View.GONE);
                Collection body = (Collection) apiResponse.body;
                // With exactly one location its id is used directly. An empty body hides the
                // picker and starts no load.
                if (body != null && !body.isEmpty()) {
                    fragment.getViewModel().searchText =
                            ((AuthLocation)((List) apiResponse.body).get(0)).getLocationId();
                    fragment.loadAuthorizedByDate();
                }
            }
        } else if (response2 instanceof ApiErrorResponse) {
            ApiErrorResponse error = (ApiErrorResponse) response2;
            Log.d("ApprovedFragment",
                    "getAllLocation: Error response " +
                            error.errorMessage);
            RequestStatusBinding requestStatusBinding4 = fragment.binding;
            requestStatusBinding4.baseParentLayout.setVisibility(View.GONE);
            fragment.handleError(error.errorCode, error.errorMessage);
        } else if (response2 instanceof ApiLoadingResponse) {
            Log.d("ApprovedFragment", "getAllLocation: Empty response");
            RequestStatusBinding requestStatusBinding5 = fragment.binding;
            requestStatusBinding5.baseParentLayout.setVisibility(View.GONE);
            // A loading value is handled as an empty result with code -1 and an empty message.
            fragment.handleError(-1, "");
        }
    }
}
