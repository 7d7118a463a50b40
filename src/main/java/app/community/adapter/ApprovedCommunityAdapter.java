/*
 * List adapter that fills one approved-community row: the location name, the person's first and
 * last name joined by a space, a two-line address and the person's first email. A missing nested
 * object leaves the matching text null, and a click does nothing beyond a null check.
 */
package app.community.adapter;

import android.widget.TextView;

import app.global.BaseListAdapter;
import app.ui.binding.ApprovedCommunityItemBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.personauth.response.ApprovedCommunity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ApprovedCommunityAdapter extends BaseListAdapter {
    @Override
    public int getLayoutId() {
        return R.layout.layout_community_approved_list_item;
    }

    @Override
    public void onItemClick(Object item, int i) {
        Intrinsics.checkNotNullParameter((ApprovedCommunity) item, "listItem");
    }

    @Override
    public void bind(Object item, Object dataBinding, int i) {
        ApprovedCommunity approvedCommunity = (ApprovedCommunity) item;
        ApprovedCommunityItemBinding approvedCommunityItemBinding = (ApprovedCommunityItemBinding) dataBinding;
        Intrinsics.checkNotNullParameter(approvedCommunity, "listItem");
        Intrinsics.checkNotNullParameter(approvedCommunityItemBinding, "dataBinding");
        TextView textView = approvedCommunityItemBinding.locationText;
        ApprovedCommunity.Location location = approvedCommunity.getLocation();
        String str = null;
        // A null location leaves the location text empty.
        textView.setText(location == null ? null : location.getLocationName());
        TextView textView2 = approvedCommunityItemBinding.nameText;
        StringBuilder sb = new StringBuilder();
        ApprovedCommunity.Person person = approvedCommunity.getPerson();
        sb.append(person == null ? null : person.getFirstName());
        sb.append(' ');
        ApprovedCommunity.Person person2 = approvedCommunity.getPerson();
        sb.append(person2 == null ? null : person2.getLastName());
        textView2.setText(sb.toString());
        TextView textView3 = approvedCommunityItemBinding.addressText;
        ApprovedCommunity.Location location2 = approvedCommunity.getLocation();
        String str2 = null;
        ApprovedCommunity.Address address;
        // The address text is built only when both the location and its address exist; otherwise
        // the field is set to null.
        if (location2 != null && (address = location2.getAddress()) != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(address.getAddress1());
            // String.valueOf turns null into "null", which has length 4, so the explicit null
            // check is what keeps a missing address2 out.
            if (String.valueOf(address.getAddress2()).length() > 0 && address.getAddress2() != null) {
                sb2.append(Intrinsics.stringPlus(", ", address.getAddress2()));
            }
            // Example: address1 A1, address2 A2, city C and state S give "A1, A2\nC, S"; with an
            // empty address2 the result is "A1\nC, S".
            sb2.append("\n");
            sb2.append(address.getCity());
            sb2.append(Intrinsics.stringPlus(", ", address.getStateCode()));
            str2 = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(str2, "builder.toString()");
        }
        textView3.setText(str2);
        TextView textView4 = approvedCommunityItemBinding.emailText;
        ApprovedCommunity.Person person3 = approvedCommunity.getPerson();
        if (person3 != null) {
            List<ApprovedCommunity.EmailAddress> emailAddresses = person3.getEmailAddresses();
            // Only the first email address is shown; a null person, a null or empty list, or a
            // null first entry all leave the text null.
            if (emailAddresses != null && !emailAddresses.isEmpty()) {
                ApprovedCommunity.EmailAddress emailAddress = emailAddresses.get(0);
                if (emailAddress != null) {
                    str = emailAddress.getEmail();
                }
            }
        }
        textView4.setText(str);
    }
}
