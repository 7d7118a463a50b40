package app.todo.request;

import android.view.View;

import androidx.annotation.NonNull;

import app.global.BaseListAdapter;
import app.ui.binding.TodoItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Resets the post adapter to the fragment's businessPosts, then hides the row.
 */
public final class PostRemoveClickListener implements View.OnClickListener {

	public final TodoRequestFragment fragment;
	public final Ref.ObjectRef post;

	public PostRemoveClickListener(
	@NonNull TodoRequestFragment fragment,
	@NonNull Ref.ObjectRef post) {
		this.fragment = fragment;
		this.post = post;
	}

	@Override
	public final void onClick(View view) {
		TodoRequestFragment fragment = this.fragment;
		Ref.ObjectRef post = this.post;

		BaseListAdapter postAdapter = fragment.postAdapter;
		postAdapter.setItems(fragment.businessPosts);
		((TodoItemBinding) post.element).itemRoot.setVisibility(View.GONE);
	}
}
