package app.todo.request;

import android.view.View;

import androidx.annotation.NonNull;

import app.global.BaseListAdapter;
import app.ui.binding.TodoItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Resets businessLocationAdapter to the fragment's pendingPersons, then hides the row.
 */
public final class PersonRemoveClickListener implements
	View.OnClickListener {

	public final TodoRequestFragment fragment;
	public final Ref.ObjectRef person;


	public PersonRemoveClickListener(
    @NonNull TodoRequestFragment fragment,
	@NonNull Ref.ObjectRef person) {
		this.fragment = fragment;
		this.person = person;
	}

	@Override
	public final void onClick(View view) {
		TodoRequestFragment fragment = this.fragment;
		Ref.ObjectRef person = this.person;

		BaseListAdapter businessLocationAdapter = fragment
			.businessLocationAdapter;
		businessLocationAdapter.setItems(fragment.pendingPersons);
		((TodoItemBinding) person.element).itemRoot.setVisibility(View.GONE);
	}
}
