/*
 * Callbacks for acting on a to-do request: approve or decline it by user, request id, type and
 * group tag, or open it.
 */
package app.todo.contract;

import com.elsavo.sdk.common.models.todo.TODO_GROUPS;

public interface TodoActions {
    void approveRequest(String userId, String requestId, int requestType, Enum<TODO_GROUPS> tag);

    void declineRequest(String userId, String requestId, int requestType, Enum<TODO_GROUPS> tag);

    void openRequest(String userId, String requestId, String appId, String title, String status);
}
