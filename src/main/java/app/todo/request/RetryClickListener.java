/*
 * Repeats the operation named by the fragment's requestType when the user taps retry. It uses the
 * values still stored on the fragment, such as selectedGroup or the access request fields. Reloads
 * are repeated with false. Any requestType other than 1 to 6 is only logged.
 */
package app.todo.request;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public final class RetryClickListener implements View.OnClickListener {

	public final TodoRequestFragment fragment;

	public RetryClickListener(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
		TodoRequestFragment fragment = this.fragment;

		Log.d("TodoRequestFragment", "errorRetry: Something went "
			+ "wrong!!");

		switch (fragment.requestType) {
			case 1:
				fragment.loadPersonPendingRequests(false);
				break;
			case 2:
				fragment.startPersonAuthorization(fragment.selectedGroup);
				break;
			case 5:
				fragment.loadPostTodos(false);
				break;
			case 4:
				fragment.loadCommunityTodos(false);
				break;
			case 3:
				fragment.startCommunityAuthorization(fragment.selectedGroup);
				break;
			case 6:
				// Sends the access request again from the five fields stored on the fragment, so
				// they must still hold the values of the request that failed.
				fragment.requestCommunityAccess(
					fragment.businessId, fragment.selectedLocationId,
					fragment.communityId, fragment.reason, fragment.status);
				break;
			default:
				Log.d("TodoRequestFragment", "else - errorRetry: "
					+ "Something went wrong!!");
		}
	}
}
