/*
 * Lists businesses to choose from, each row showing the location name and a full address with city
 * and state code. The rows come from updateEntries, while the separate entries field lists
 * existing authorizations: any row whose location id appears there is greyed out and, for approved
 * or pending matches, gets a status icon. Tapping any row passes its entry to the listener.
 */
package app.ui.authorized;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.AUTHORIZATION_STATUS;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import app.authorization.listener.AuthorizedEntryListener;
import app.global.BaseListAdapter;
import app.ui.binding.BusinessListItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class BusinessSelectionAdapter extends BaseListAdapter {
    /**
     * Compared by location id against each bound row; when null, every row keeps the enabled look.
     * It is set directly, not through updateEntries.
     */
    public List<AuthorizedEntry> entries;
    public final Context context;
    public final AuthorizedEntryListener listener;


    @Override
    public void bindItem(Object listItem, Object dataBinding, int position) {
        AuthorizedEntry listItems = (AuthorizedEntry) listItem;
        BusinessListItemBinding binding = (BusinessListItemBinding) dataBinding;
        binding.nameText.setText(listItems.getLocationName());
        String addressText;
        // Entries flagged by isEmptyList show a blank address.
        if (listItems.isEmptyList()) {
            addressText = "";
        } else {
            StringBuilder builder = new StringBuilder();
            AuthorizedEntry.Address address = listItems.getAddress();
            builder.append(address == null ? null : address.getAddress1());
            AuthorizedEntry.Address secondLine = listItems.getAddress();
            String address2 = secondLine == null ? null : secondLine.getAddress2();
            // The second address line is only added when it is not empty
            if (address2 != null && address2.length() > 0) {
                AuthorizedEntry.Address current = listItems.getAddress();
                if ((current == null ? null : current.getAddress2()) != null) {
                    builder.append(", ");
                    AuthorizedEntry.Address appended = listItems.getAddress();
                    builder.append(appended == null ? null : appended.getAddress2());
                }
            }
            // City and state code are always appended: address1 "A1", address2 "A2", city "C",
            // state "S" gives "A1, A2, C, S"; with an empty address2 it gives "A1, C, S".
            builder.append(", ");
            AuthorizedEntry.Address cityAddress = listItems.getAddress();
            builder.append(cityAddress == null ? null : cityAddress.getCity()).append(", ");
            AuthorizedEntry.Address stateAddress = listItems.getAddress();
            addressText = builder.append(stateAddress == null ? null : stateAddress.getStateCode()).toString();
        }
        binding.addressText.setText(addressText);
        // Every bind first resets icon, text colours and background to the enabled look, so only
        // rows that match an entry end up disabled.
        binding.selectionIcon.setImageDrawable(null);
        binding.nameText.setTextColor(this.context.getColor(R.color.primary_font_color));
        binding.addressText.setTextColor(this.context.getColor(R.color.primary_font_color));
        binding.rootLayout.setBackgroundColor(this.context.getColor(R.color.main_white_bg_color));
        List<AuthorizedEntry> localBusinessList = this.entries;
        if(localBusinessList != null) {
            List<AuthorizedEntry> matchingEntries = new ArrayList<>();

            for (AuthorizedEntry checkingBusiness : localBusinessList) {
                // Intrinsics.areEqual is null-safe, so two entries that both lack a location id
                // count as a match.
                if (Intrinsics.areEqual(listItems.getLocationId(), checkingBusiness.getLocationId())) {
                    matchingEntries.add(checkingBusiness);
                }
            }

            // Rows whose location already appears in the entries are shown disabled
            for (AuthorizedEntry authorizedEntry : matchingEntries) {
                // With several matches the last approved or pending one sets the icon; any other
                // status leaves the icon unchanged, possibly null.
                if (Intrinsics.areEqual(authorizedEntry.getStatus(), AUTHORIZATION_STATUS.APPROVED.name())) {
                    binding.selectionIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, (int) (2131230875)));
                } else if (Intrinsics.areEqual(authorizedEntry.getStatus(), AUTHORIZATION_STATUS.PENDING.name())) {
                    binding.selectionIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, (int) (2131230824)));
                }

                // The disabled colours are applied for every match whatever its status, so a match
                // with another status is greyed out with no icon.
                binding.nameText.setTextColor(this.context.getColor(R.color.disabled_color));
                binding.addressText.setTextColor(this.context.getColor(R.color.disabled_color));
                binding.rootLayout.setBackgroundColor(this.context.getColor(R.color.denary_background_color));
            }

        }

    }

    @Override
    public void onItemClick(Object listItem, int position) {
        AuthorizedEntry item = (AuthorizedEntry) listItem;
        // No check against entries is made here, so greyed rows reach the listener as well.
        this.listener.onEntryAuthorized(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_selection_list_row;
    }

    public BusinessSelectionAdapter(Context context, AuthorizedEntryListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    public final void updateEntries(List<AuthorizedEntry> data) {
        // Replaces the displayed rows only; the entries used for greying are left untouched.
        this.setItems(data);
    }
}
