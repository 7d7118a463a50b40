/*
 * Click handler for a new-user row's approve control. It sends the row's user entry, the flag true
 * and the row's root view to the listener held by NewUsersAdapter. DenyUserClickListener makes the
 * same call with false.
 */
package app.adapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.sdk.common.models.experience.response.NewUsersList;

import app.ui.binding.NewUserItemBinding;
import app.ui.callbacks.NewUserClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ApproveUserClickListener implements View.OnClickListener {
   public final NewUsersAdapter adapter;
   public final NewUsersList listItem;
   public final NewUserItemBinding dataBinding;

   public ApproveUserClickListener(NewUsersAdapter adapter, NewUsersList listItem, NewUserItemBinding dataBinding) {
      this.adapter = adapter;
      this.listItem = listItem;
      this.dataBinding = dataBinding;
   }

   @Override
   public final void onClick(View view) {
      NewUsersAdapter adapter = this.adapter;
      NewUsersList listItem = this.listItem;
      ViewDataBinding dataBinding = this.dataBinding;
      // Throws if any reference captured at construction is null, before the listener is reached.
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(listItem, "$listItem");
      Intrinsics.checkNotNullParameter(dataBinding, "$dataBinding");
      NewUserClickListener listener = adapter.listener;
      View root = dataBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "dataBinding.root");
      // The view passed on is the binding's root, meaning the whole row, not the button that
      // received the click.
      listener.onNewUserClicked(listItem, true, root);
   }
}
