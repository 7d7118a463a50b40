package app.todo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.global.BaseListAdapter;
import app.todo.contract.TodoActions;
import app.ui.binding.BusinessLocationBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson;
import com.elsavo.sdk.common.models.todo.personauth.response.Person;

import java.util.List;

public final class PendingRequestAdapter extends BaseListAdapter<AuthPendingPerson, BusinessLocationBinding> {
    public PersonAdapter personAuthAdapter;
    public List<Person> userList;
    public final Context context;
    public final TodoActions listener;

    public PendingRequestAdapter(Context context, TodoActions listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_business_location_list;
    }

    @Override
    public void validateItem(AuthPendingPerson listItem, int position) {
    }

    @Override
    public void bindItem(AuthPendingPerson listItem, BusinessLocationBinding dataBinding, int position) {
        // A new nested adapter and layout manager are created on every bind, so the nested list
        // starts fresh each time the row is bound.
        personAuthAdapter = new PersonAdapter(context, listener);
        RecyclerView recyclerView = dataBinding.recyclerView;
        recyclerView.setAdapter(personAuthAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        List<Person> persons = listItem.getPersons();
        // When persons is null, the nested list stays empty and the zero-count text is shown.
        if (persons != null) {
            userList = persons;
            personAuthAdapter.setItems(persons);
            TextView countText = dataBinding.countText;
            String count;
            // An empty person list shows the zero-count text even if getPersonCount reports a
            // number.
            if (userList.size() == 0) {
                count = context.getString(R.string.request_count_string_is_zero);
            } else {
                // The server's count is preferred; only when it is null is the list size used,
                // e.g. three persons and no count give the count string formatted with 3.
                if (listItem.getPersonCount() != null) {
                    count = String.format(
                            context.getString(R.string.request_count_string),
                            listItem.getPersonCount()
                    );
                } else {
                    List<Person> allPersons = listItem.getPersons();
                    count = String.format(
                            context.getString(R.string.request_count_string),
                            allPersons != null ? Integer.valueOf(allPersons.size()) : null
                    );
                }
            }
            countText.setText(count);
        } else {
            dataBinding.countText.setText(context.getString(R.string.request_count_string_is_zero));
        }
        // Only the last row hides its divider; the check uses the item count at bind time, so a
        // row bound before items are appended keeps its hidden divider until it is bound again.
        if (position == getItemCount() - 1) {
            dataBinding.dividerView.setVisibility(View.GONE);
        } else {
            dataBinding.dividerView.setVisibility(View.VISIBLE);
        }
        dataBinding.nameText.setText(listItem.getName());
    }
}
