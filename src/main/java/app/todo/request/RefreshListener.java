/*
 * A swipe starts reloads of all three to-do groups, person, community and post, each with true,
 * and then posts TRUE under key 18 on LiveDataRegistry.
 */
package app.todo.request;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsavo.sdk.common.models.todo.TODO_GROUPS;

import app.livedata.LiveDataRegistry;
import app.ui.binding.FragmentTodoRequestBinding;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final TodoRequestFragment fragment;

	public RefreshListener(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		TodoRequestFragment fragment = this.fragment;
		fragment.loadPersonPendingRequests(true);
		fragment.loadCommunityTodos(true);
		fragment.loadPostTodos(true);
		FragmentTodoRequestBinding binding = fragment.binding;
		// The swipe spinner stops at once, not when the loads finish. Progress is then shown by
		// marking each group as loading, and the response observers clear each group with
		// setGroupLoading(false, ...).
		binding.todoGroup.swipeRefresh.setRefreshing(false);
		fragment.setGroupLoading(true, TODO_GROUPS.PERSON, false);
		fragment.setGroupLoading(true, TODO_GROUPS.COMMUNITY, false);
		fragment.setGroupLoading(true, TODO_GROUPS.POST, false);
		LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
	}
}
