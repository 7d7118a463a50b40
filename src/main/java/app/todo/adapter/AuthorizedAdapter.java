/*
 * List adapter for people who currently hold authorization. It binds each Authorized item's name,
 * category and email into a row. It also wires the row's unauthorize button to an
 * UnauthorizeClickListener, which reports the person's id through the UnauthorizeListener supplied
 * at construction. replaceData swaps in a new list through the base adapter's setItems.
 */
package app.todo.adapter;

import android.view.View;

import app.global.BaseListAdapter;
import app.ui.binding.AuthorizedItemBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.todo.personauth.response.Authorized;

import java.util.List;

public final class AuthorizedAdapter extends BaseListAdapter<Authorized, AuthorizedItemBinding> {
    public final UnauthorizeListener listener;

    public AuthorizedAdapter(UnauthorizeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_person_authorized_list_item;
    }

    @Override
    public void validateItem(Authorized listItem, int position) {
    }

    @Override
    public void bindItem(Authorized listItem, AuthorizedItemBinding dataBinding, int position) {
        // A row whose full name is this literal placeholder text stands for an empty result, so
        // its button is hidden; both branches set visibility so no earlier state carries over.
        if ("No Results Found".equals(listItem.getFullName())) {
            dataBinding.unauthorizeButton.setVisibility(View.GONE);
        } else {
            dataBinding.unauthorizeButton.setVisibility(View.VISIBLE);
        }
        dataBinding.nameText.setText(listItem.getFullName());
        dataBinding.categoryText.setText(listItem.getPersonCategory().getName());
        dataBinding.emailText.setText(listItem.getEmail());
        dataBinding.unauthorizeButton.setOnClickListener(
                new UnauthorizeClickListener(
                        listItem,
                        this
                )
        );
    }

    public final void replaceData(List<Authorized> data) {
        setItems(data);
    }

    /**
     * Receives the person id of the row whose button was pressed; UnauthorizeClickListener only
     * calls it with a non-null id.
     */
    public interface UnauthorizeListener {
        void onUnauthorize(String id);
    }
}
