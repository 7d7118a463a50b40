/*
 * Builds and shows the primary property dialog from the profile view model's authorized entries.
 * Entries are narrowed in two passes, first to PMO entries and then to those whose status equals
 * the APPROVED name, and the approved names fill a dropdown. When no approved entry is primary, a
 * none option goes on top and is preselected; otherwise the first primary entry's name is
 * preselected. Item clicks go to EntryItemClickListener with both filtered lists, Save goes to
 * AuthorizedEntryDialogClickListener and Cancel dismisses.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.analytics.EventLogger;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.AUTHORIZATION_STATUS;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows a dialog for choosing the primary property among the approved PMO entries.
 */
public final class PrimaryLocationClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public PrimaryLocationClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        new EventLogger().logEvent("CHANGE_PRIMARY_PROPERTY");
        LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
        MaterialAutoCompleteTextView adapterView = null;
        View dialogView = inflater.inflate(R.layout.dialog_primary_location_selection, null, false);
        Iterable entries = fragment.getViewModel().authorizedEntries;
        ArrayList<AuthorizedEntry> pmoEntries = new ArrayList<>();
        for (Object item : entries) {
            AuthorizedEntry entry = (AuthorizedEntry) item;
            if (entry.isPMO()) {
                pmoEntries.add(entry);
            }
        }
        ArrayList<AuthorizedEntry> approvedEntries = new ArrayList<>();
        for (AuthorizedEntry entry : pmoEntries) {
            // Objects.equals makes a null status count as not approved instead of throwing.
            if (Objects.equals(entry.getStatus(), AUTHORIZATION_STATUS.APPROVED.name())) {
                approvedEntries.add(entry);
            }
        }
        TextInputLayout layout = (TextInputLayout) dialogView.findViewById(R.id.tv_location_selection);
        ArrayList locationNames = new ArrayList<>(approvedEntries.size());
        for (AuthorizedEntry entry : approvedEntries) {
            locationNames.add(entry.getLocationName());
        }
        // options is a separate copy of the names, and only this copy receives the extra none
        // option.
        ArrayList options = new ArrayList<>(locationNames);
        ArrayList<AuthorizedEntry> primaryEntries = new ArrayList<>();
        for (AuthorizedEntry entry : approvedEntries) {
            if (entry.isPrimary()) {
                primaryEntries.add(entry);
            }
        }
        // Example: with approved entries A and B, neither primary, the dropdown reads none, A, B,
        // so each dropdown position is one ahead of its index in approvedEntries in this case
        // only.
        if (primaryEntries.isEmpty()) {
            String none = fragment.getString(R.string.text_none);
            options.add(0, none);
        }
        ArrayAdapter adapter = new ArrayAdapter<>(fragment.requireContext(),
                R.layout.dialog_primary_location_selection_list_item, options);
        EditText editText = layout.getEditText();
        AutoCompleteTextView listenerView;
        // The click listener is attached only when the layout's edit text is a
        // MaterialAutoCompleteTextView; otherwise selections are not handled.
        if (editText instanceof MaterialAutoCompleteTextView) {
            listenerView = (MaterialAutoCompleteTextView) editText;
        } else {
            listenerView = null;
        }
        if (listenerView != null) {
            listenerView.setOnItemClickListener(
                    new EntryItemClickListener(fragment, primaryEntries, approvedEntries));
        }
        AutoCompleteTextView textView;
        CharSequence text;
        // The preselected text is the dropdown's first option when no entry is primary, and
        // otherwise the first primary entry's name, even when several approved entries are
        // primary.
        if (primaryEntries.isEmpty()) {
            EditText selectionEditText = layout.getEditText();
            if (selectionEditText instanceof MaterialAutoCompleteTextView) {
                textView = (MaterialAutoCompleteTextView) selectionEditText;
            } else {
                textView = null;
            }
            if (textView != null) {
                text = (CharSequence) options.get(0);
                textView.setText(text);
            }
        } else {
            EditText selectionEditText = layout.getEditText();
            if (selectionEditText instanceof MaterialAutoCompleteTextView) {
                textView = (MaterialAutoCompleteTextView) selectionEditText;
            } else {
                textView = null;
            }
            if (textView != null) {
                text = primaryEntries.get(0).getLocationName();
                textView.setText(text);
            }
        }
        EditText adapterEditText = layout.getEditText();
        if (adapterEditText instanceof MaterialAutoCompleteTextView) {
            adapterView = (MaterialAutoCompleteTextView) adapterEditText;
        }
        // Like the click listener and the preselected text, the adapter is applied only to a
        // MaterialAutoCompleteTextView.
        if (adapterView != null) {
            adapterView.setAdapter(adapter);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setView(dialogView);
        builder.setTitle(fragment.getString(R.string.title_property));
        builder.setMessage(fragment.getString(R.string.text_message_primary_dialog));
        // Save hands off to AuthorizedEntryDialogClickListener, which receives only the fragment,
        // not the filtered lists or the chosen item.
        builder.setPositiveButton(fragment.getString(R.string.text_save), new AuthorizedEntryDialogClickListener(fragment));
        builder.setNegativeButton(fragment.getString(R.string.text_cancel), DismissDialogClick.INSTANCE);
        // Each click builds a new dialog and dropdown from the entries held by the view model at
        // that moment.
        builder.create().show();
    }
}
