/*
 * Passes each non-null to-do list it observes on to the fragment's showBusinessPosts.
 */
package app.todo.request;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TodoListObserver implements Observer {
    public final TodoRequestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        TodoRequestFragment todoRequestFragment = this.fragment;
        int initialMode = TodoRequestFragment.INITIAL_MODE;
        Intrinsics.checkNotNullParameter(todoRequestFragment, "this$0");
        // A null emission is ignored, so the shown posts stay as they were. An empty list is still
        // passed on.
        if (list == null) {
            return;
        }
        todoRequestFragment.showBusinessPosts(list);
    }

    public TodoListObserver(TodoRequestFragment fragment) {
        this.fragment = fragment;
    }
}
