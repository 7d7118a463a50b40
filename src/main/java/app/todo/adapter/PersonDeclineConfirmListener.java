package app.todo.adapter;

import android.content.DialogInterface;

import app.global.CommonUtilities;

import com.elsavo.sdk.common.models.todo.TODO_GROUPS;

public final class PersonDeclineConfirmListener implements CommonUtilities.Companion.DialogClickListener {
    public final PersonAdapter adapter;
    public final String locationId;
    public final String personId;
    public final int position;

    public PersonDeclineConfirmListener(PersonAdapter adapter, String locationId, String personId,
                                        int position) {
        this.adapter = adapter;
        this.locationId = locationId;
        this.personId = personId;
        this.position = position;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void onNegativeClick(DialogInterface dialog, int which) {
        // As built by PersonDeclineListener, both ids have already been turned into empty strings
        // if missing, so they are not null here.
        adapter.listener.declineRequest(locationId, personId, position, TODO_GROUPS.PERSON);
    }

    @Override
    public void onNeutralClick(DialogInterface dialog, int which) {
    }
}
