package app.todo.request;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TodoItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Toggles the post section open or closed.
 */
public final class PostExpandClickListener implements View.OnClickListener {

	public final TodoRequestFragment fragment;
	/**
	 * The binding is read from element at click time, so a value assigned after construction is
	 * the one used.
	 */
	public final Ref.ObjectRef post;

	public PostExpandClickListener(
	@NonNull TodoRequestFragment fragment,
	@NonNull Ref.ObjectRef post) {
		this.fragment = fragment;
		this.post = post;
	}
	@Override
	public final void onClick(View view) {
		TodoRequestFragment fragment = this.fragment;
		Ref.ObjectRef post = this.post;

		// The flag lives on the fragment. It is flipped before it is read, so toggleTodoLayout
		// gets the new state.
		fragment.postExpanded = !fragment.postExpanded;
		ConstraintLayout todoLayout = ((TodoItemBinding) post
			.element).todoLayout;
		boolean expanded = fragment.postExpanded;
		ImageView ivIndicator = ((TodoItemBinding) post
			.element).ivIndicator;
		fragment.toggleTodoLayout(todoLayout, expanded, ivIndicator);
	}
}
