package app.todo.request;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TodoItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Toggles the person section open or closed.
 */
public final class PersonExpandClickListener implements
	View.OnClickListener {

	public final TodoRequestFragment fragment;
	/**
	 * The binding is read from element at click time, so a value assigned after construction is
	 * the one used.
	 */
	public final Ref.ObjectRef person;

	public PersonExpandClickListener(
    @NonNull TodoRequestFragment fragment,
	@NonNull Ref.ObjectRef person) {
		this.fragment = fragment;
		this.person = person;
	}

	@Override
	public final void onClick(View view) {
		TodoRequestFragment fragment = this.fragment;
		Ref.ObjectRef person = this.person;

		// The flag lives on the fragment. It is flipped before it is read, so toggleTodoLayout
		// gets the new state.
		fragment.personExpanded = !fragment.personExpanded;
		ConstraintLayout todoLayout = ((TodoItemBinding) person
			.element).todoLayout;
		boolean expanded = fragment.personExpanded;
		ImageView ivIndicator = ((TodoItemBinding) person
			.element).ivIndicator;
		fragment.toggleTodoLayout(todoLayout, expanded, ivIndicator);
	}
}
