package app.todo.request;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TodoItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Toggles the community section open or closed.
 */
public final class CommunityExpandClickListener implements
	View.OnClickListener {

	public final TodoRequestFragment fragment;
	/**
	 * The binding is read from element at click time, so a value assigned after construction is
	 * the one used.
	 */
	public final Ref.ObjectRef community;

	public CommunityExpandClickListener(@NonNull TodoRequestFragment fragment,
	@NonNull Ref.ObjectRef community) {
		this.fragment = fragment;
		this.community = community;
	}

	@Override
	public final void onClick(View view) {
		TodoRequestFragment fragment = this.fragment;
		Ref.ObjectRef community = this.community;

		// The flag lives on the fragment. It is flipped before it is read, so toggleTodoLayout
		// gets the new state.
		fragment.communityExpanded = !fragment.communityExpanded;
		ConstraintLayout todoLayout = ((TodoItemBinding) community
			.element).todoLayout;
		boolean expanded = fragment.communityExpanded;
		ImageView ivIndicator = ((TodoItemBinding) community
			.element).ivIndicator;
		fragment.toggleTodoLayout(todoLayout, expanded, ivIndicator);
	}
}
