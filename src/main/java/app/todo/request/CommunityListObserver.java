/*
 * Shows each non-null community list it receives through showCommunityAccesses; a null value is
 * ignored.
 */
package app.todo.request;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.lifecycle.Observer;

public final class CommunityListObserver implements Observer {

	public final TodoRequestFragment fragment;

	public CommunityListObserver(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object o) {
		List list = (List) o;
		if (list != null) {
			this.fragment.showCommunityAccesses(list);
		}
	}
}
