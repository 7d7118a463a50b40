/*
 * Fills list rows with an authorized entry's location name, a one-line address and an icon chosen
 * from its authorization status; tapping a row does nothing.
 */
package app.ui.authorized;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.AUTHORIZATION_STATUS;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import app.global.BaseListAdapter;
import app.ui.binding.AuthorizeEntryItemBinding;

public final class AuthorizedEntryAdapter extends BaseListAdapter{
    public final Context context;


    @Override
    public void bindItem(Object listItem, Object dataBinding, int index) {
        AuthorizedEntry listItems = (AuthorizedEntry) listItem;
        AuthorizeEntryItemBinding binding = (AuthorizeEntryItemBinding) dataBinding;
        binding.entryItem.setText(listItems.getLocationName());
        String addressText;
        // Entries flagged by isEmptyList show a blank address instead of any address fields.
        if (listItems.isEmptyList()) {
            addressText = "";
        } else {
            // Builds address1, then ", address2" only when address2 is non-empty: address1 "A1"
            // with address2 "A2" gives "A1, A2", while an empty address2 gives just "A1".
            StringBuilder builder = new StringBuilder();
            AuthorizedEntry.Address address = listItems.getAddress();
            builder.append(address == null ? null : address.getAddress1());
            AuthorizedEntry.Address secondLine = listItems.getAddress();
            String address2 = secondLine == null ? null : secondLine.getAddress2();
            // The second address line is only added when it is not empty
            if (address2 != null && address2.length() > 0) {
                AuthorizedEntry.Address current = listItems.getAddress();
                // getAddress is read again for each use, so the null check is repeated before
                // appending.
                if ((current == null ? null : current.getAddress2()) != null) {
                    builder.append(", ");
                    AuthorizedEntry.Address appended = listItems.getAddress();
                    builder.append(appended == null ? null : appended.getAddress2());
                }
            }
            addressText = builder.toString();
        }
        binding.entryAddress.setText(addressText);
        // Status is compared with the enum constant names. Any other status shows no icon.
        if(Intrinsics.areEqual(listItems.getStatus(), AUTHORIZATION_STATUS.APPROVED.name())) {
            // Intrinsics.areEqual is null-safe, so a null status falls through both checks without
            // throwing.
            binding.entryIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, (int) (2131230875)));
        } else if(Intrinsics.areEqual(listItems.getStatus(), AUTHORIZATION_STATUS.PENDING.name())) {
            binding.entryIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, (int) (2131230824)));
        } else {
            // Setting null rather than skipping removes any icon this binding showed for an
            // earlier item.
            binding.entryIcon.setImageDrawable(null);
        }
    }

    @Override
    public void onItemClick(Object listItem, int position) {
        // No action on item click
    }

    @Override
    public int getLayoutId() {
        return R.layout.authorized_entry_list;
    }

    public AuthorizedEntryAdapter(Context context) {
        super();
        // The context is used only to load the status drawables.
        this.context = context;
    }
}
