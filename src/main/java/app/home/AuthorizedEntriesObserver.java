/*
 * Receives the list of authorized entries from a LiveData, saves it on the profile view model,
 * fills the profile address text from the first primary entry, and shows the badge view only when
 * some entry is both PMO and approved. A null list is ignored and leaves the view model and views
 * as they were.
 */
package app.home;

import android.view.View;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.AUTHORIZATION_STATUS;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

/**
 * Observer on the list of authorized entries.
 * Stores the list in the view model, shows the location and address of the first
 * primary entry (or "none") and shows the badge view only when an approved PMO
 * entry exists.
 */
public final class AuthorizedEntriesObserver implements Observer {

    public final ProfileFragment owner;

    public AuthorizedEntriesObserver(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {

        List<AuthorizedEntry> list = (List<AuthorizedEntry>) o;
        if (list != null) {
            owner.getViewModel().authorizedEntries = list;

            // Location name of the first primary entry, followed by its first address line
            List<AuthorizedEntry> primaryEntries = new ArrayList<>();
            for (AuthorizedEntry entry : list) {
                if (entry.isPrimary()) {
                    primaryEntries.add(entry);
                }
            }
            String address;
            if (!primaryEntries.isEmpty()) {
                // Only the first primary entry in list order is used, e.g. entries [A non-primary,
                // B primary "Lobby" with address1 "1 Main St"] give "Lobby\n1 Main St".
                AuthorizedEntry entry = primaryEntries.get(0);
                address = String.valueOf(entry.getLocationName());
                AuthorizedEntry.Address entryAddress = entry.getAddress();
                String addressLine = entryAddress == null ? null : entryAddress.getAddress1();
                // A missing address or empty first line leaves just the location name.
                if (addressLine != null && addressLine.length() != 0) {
                    AuthorizedEntry.Address currentAddress = entry.getAddress();
                    address = address + '\n' + (currentAddress == null ? null : currentAddress.getAddress1());
                }
            } else {
                address = "";
            }
            // Reached with an empty string when there is no primary entry, so the "none" text is
            // shown instead.
            if (address.length() == 0) {
                address = owner.getString(R.string.text_none);
            }
            owner.binding.userDetail.addressText.setText(address);

            List<AuthorizedEntry> pmoEntries = new ArrayList<>();
            for (AuthorizedEntry entry : list) {
                if (entry.isPMO()) {
                    pmoEntries.add(entry);
                }
            }
            List<AuthorizedEntry> approvedPmoEntries = new ArrayList<>();
            for (AuthorizedEntry entry : pmoEntries) {
                // Status is a string compared with the enum constant's name; Objects.equals treats
                // a null status as not approved.
                if (Objects.equals(entry.getStatus(), AUTHORIZATION_STATUS.APPROVED.name())) {
                    approvedPmoEntries.add(entry);
                }
            }
            // One approved PMO entry is enough to show the badge.
            boolean hasAccess = !approvedPmoEntries.isEmpty();
            if (hasAccess) {
                owner.binding.userDetail.badgeView.setVisibility(View.VISIBLE);
            } else {
                owner.binding.userDetail.badgeView.setVisibility(View.GONE);
            }
        }
    }
}
