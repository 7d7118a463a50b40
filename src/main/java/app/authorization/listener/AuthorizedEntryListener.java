/*
 * Callback interface that receives one AuthorizedEntry when an entry is authorized.
 */
package app.authorization.listener;

import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

public interface AuthorizedEntryListener {
    void onEntryAuthorized(AuthorizedEntry replacment );
}
