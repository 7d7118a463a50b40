package app.todo.adapter;

import android.view.View;

import app.analytics.EventLogger;

import com.elsavo.sdk.common.models.todo.TODO_GROUPS;
import com.elsavo.sdk.common.models.todo.personauth.response.Person;

public final class PersonApproveListener implements View.OnClickListener {
    public final PersonAdapter adapter;
    public final Person listItem;
    public final int position;

    @Override
    public final void onClick(View view) {
        String locationId = listItem.getLocationId();
        String personId = listItem.getPersonId();
        adapter.listener.approveRequest(
                locationId == null ? "" : locationId,
                personId != null ? personId : "",
                position,
                TODO_GROUPS.PERSON
        );
        // The event is logged only after approveRequest returns, so an exception thrown there
        // skips the log.
        new EventLogger().logEvent("APPROVE_AUTH_REQUEST");
    }

    public PersonApproveListener(PersonAdapter adapter, Person listItem, int position) {
        this.adapter = adapter;
        this.listItem = listItem;
        this.position = position;
    }
}
