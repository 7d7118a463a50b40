/*
 * Reloads one to-do group whenever the observed value changes, choosing the group from the string
 * that HomeActivity.getSelectedDate returns; the observed value itself is never read.
 */
package app.todo.request;

import androidx.annotation.NonNull;

import com.elsavo.experience.ui.home.HomeActivity;

import androidx.lifecycle.Observer;

public final class AuthStatusObserver implements Observer {

	public final TodoRequestFragment fragment;

	public AuthStatusObserver(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object o) {
		TodoRequestFragment fragment = this.fragment;
		// The cast requires the fragment to be hosted by HomeActivity; any other host throws
		// ClassCastException.
		String notificationType = ((HomeActivity) fragment.requireActivity()).getSelectedDate();
		// A null or unrecognised string reloads nothing.
		if (notificationType != null) {
			switch (notificationType) {
				case "community_auth_status":
					fragment.loadCommunityTodos(false);
					break;
				case "post_auth_status":
					fragment.loadPostTodos(false);
					break;
				case "person_auth_status":
					fragment.loadPersonPendingRequests(false);
					break;
			}
		}
	}
}
