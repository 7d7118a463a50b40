package app.todo.request;

import android.view.View;

import androidx.annotation.NonNull;

import app.global.BaseListAdapter;
import app.ui.binding.TodoItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Resets the community adapter to the fragment's list, then hides the row.
 */
public final class CommunityRemoveClickListener implements
	View.OnClickListener {

	public final TodoRequestFragment fragment;
	public final Ref.ObjectRef community;

	public CommunityRemoveClickListener(@NonNull TodoRequestFragment fragment,
	@NonNull Ref.ObjectRef community) {
		this.fragment = fragment;
		this.community = community;
	}

	@Override
	public final void onClick(View view) {
		TodoRequestFragment fragment = this.fragment;
		Ref.ObjectRef community = this.community;

		BaseListAdapter communityAdapter = fragment.communityAdapter;
		communityAdapter.setItems(fragment.communityAccesses);
		((TodoItemBinding) community.element).itemRoot.setVisibility(View.GONE);
	}
}
