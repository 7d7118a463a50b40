package app.home;

import android.app.AlertDialog;
import android.view.View;

import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventLogger;

/**
 * Listens to clicks that open the relationship picker.
 * The picker lists the names of the relationship types already loaded on the
 * screen; a selection is handled by {@link RelationshipSelectListener}.
 */
public final class RelationshipPickerClickListener implements View.OnClickListener {

    public final AddMinorFragment owner;

    public RelationshipPickerClickListener(AddMinorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        List<RelationshipTypes> relationshipData = owner.relationshipTypes;
        // Display picker with relationship types, available on screen
        ArrayList<String> typeNames = new ArrayList<>();
        int size = relationshipData.size();
        // Types with a null name are left out of the labels.
        for (int i = 0; i < size; i++) {
            String name = relationshipData.get(i).getName();
            if (name != null)
                typeNames.add(name);
        }
        // The labels are stored on the fragment and also handed to the dialog below.
        owner.relationshipLabels = owner.relationshipLabels = typeNames.toArray(new CharSequence[typeNames.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
        // -1 opens the picker with no item preselected.
        builder.setSingleChoiceItems(owner.relationshipLabels, -1, new RelationshipSelectListener(owner, relationshipData)
        );
        AlertDialog dialog = builder.create();
        // The analytics event below is logged on every click, before any type is chosen.
        dialog.show();

        //Analytics
        new EventLogger().logEvent("RELATIONSHIP_SELECTED_MINOR");
    }
}
