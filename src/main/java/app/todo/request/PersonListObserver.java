/*
 * Shows each non-null pending person list it receives through showPendingPersons; a null value is
 * ignored.
 */
package app.todo.request;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PersonListObserver implements Observer {

	public final TodoRequestFragment fragment;

	public PersonListObserver(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object o) {
		List list = (List) o;
		if (list != null) {
			this.fragment.showPendingPersons(list);
		}
	}
}
