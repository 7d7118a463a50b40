/*
 * Click handler for the unauthorize button of an authorized-person row. It logs an analytics event
 * and, when the person id is present, passes it to the adapter's UnauthorizeListener.
 */
package app.todo.adapter;

import android.view.View;

import app.analytics.EventLogger;

import com.elsavo.sdk.common.models.todo.personauth.response.Authorized;

public final class UnauthorizeClickListener implements View.OnClickListener {
    public final Authorized listItem;
    public final AuthorizedAdapter adapter;

    @Override
    public final void onClick(View view) {
        new EventLogger().logEvent("UNAUTHORIZE_USER_BUTTON_CLICK");
        String personId = listItem.getPersonId();
        // A null id is dropped with no callback, though the click event has already been logged.
        if (personId != null) {
            adapter.listener.onUnauthorize(personId);
        }
    }

    public UnauthorizeClickListener(Authorized listItem, AuthorizedAdapter adapter) {
        this.listItem = listItem;
        this.adapter = adapter;
    }
}
