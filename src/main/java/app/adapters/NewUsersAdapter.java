/*
 * Binds pending new-user entries into list rows and sends approve and deny taps to a listener. The
 * base adapter asks getLayoutId for the row layout and then calls bindData for each row with the
 * item and its binding. bindData fills in the name, the email and the first phone number. It also
 * wires two buttons that call the same listener method and differ only in a boolean. Row taps
 * through onItemClicked only check the item for null.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.experience.response.NewUsersList;

import app.global.BaseListAdapter;
import app.ui.binding.NewUserItemBinding;
import app.ui.callbacks.NewUserClickListener;

import java.util.Collection;
import java.util.List;

public final class NewUsersAdapter extends BaseListAdapter {
    /**
     * Receives every approve and deny tap. This is the adapter's only field.
     */
    public final NewUserClickListener listener;

    /**
     * The context is checked for null but not stored.
     */
    public NewUsersAdapter(Context context, NewUserClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auth_tenant_parent;
    }

    @Override
    public void bindData(final Object item, Object binding, int position) {
        final NewUsersList listItem = (NewUsersList) item;
        NewUserItemBinding dataBinding = (NewUserItemBinding) binding;
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        // First and last name are joined with one space. A null part prints as the text "null", so
        // a missing last name gives "Ann null".
        dataBinding.tvName.setText(listItem.getFirstName() + ' ' + listItem.getLastName());
        dataBinding.tvEmail.setText(listItem.getEmailAddress());
        Collection phoneNumbers = (Collection) listItem.getPhoneNumbers();
        boolean noPhoneNumbers;
        // A null list and an empty list both hide the phone row, so get(0) below only runs when
        // the list has at least one entry.
        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
            noPhoneNumbers = true;
        } else {
            noPhoneNumbers = false;
        }

        if (!noPhoneNumbers) {
            // The row must be re-shown because a recycled view may have hidden
            // it.
            dataBinding.tvPhone.setVisibility(View.VISIBLE);
            TextView phoneView = dataBinding.tvPhone;
            List numberList = listItem.getPhoneNumbers();
            String number = null;
            if (numberList != null) {
                // Only the first number is shown. A null first entry leaves the text null.
                NewUsersList.PhoneNumbers firstNumber = (NewUsersList.PhoneNumbers) numberList.get(0);
                if (firstNumber != null) {
                    number = firstNumber.getNumber();
                }
            }

            phoneView.setText(number);
        } else {
            // The row takes no space.
            dataBinding.tvPhone.setVisibility(View.GONE);
        }

        // Both listeners are replaced on every bind, so a recycled row reports the item it now
        // shows. Approve passes true, deny passes false, and both pass the row's root view.
        dataBinding.btnApprove.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                NewUsersAdapter.this.listener.onNewUserClicked(listItem, true, dataBinding.getRoot());
            }
        }));
        dataBinding.btnDeny.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                NewUsersAdapter.this.listener.onNewUserClicked(listItem, false, dataBinding.getRoot());
            }
        }));
    }

    @Override
    public void onItemClicked(Object item, int position) {
        // Tapping the row itself does nothing beyond the null check.
        NewUsersList listItem = (NewUsersList) item;
        Intrinsics.checkNotNullParameter(listItem, "listItem");
    }
}
