/*
 * Shows plain strings as list rows by putting each string into the row's name text. A row tap only
 * null-checks the item and does nothing else.
 */
package app.adapters;

import com.angussystems.connect100peachtree.R;

import app.global.BaseListAdapter;
import app.ui.binding.MinorProfileItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MinorProfileListAdapter extends BaseListAdapter<String, MinorProfileItemBinding> {
   @Override
   public int getLayoutId() {
      return R.layout.profile_minor_list_row_item;
   }

   @Override
   public void bindItem(String listItem, MinorProfileItemBinding dataBinding, int position) {
      Intrinsics.checkNotNullParameter(listItem, "listItem");
      Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
      // The string is shown exactly as given, with no formatting added.
      dataBinding.nameText.setText(listItem);
   }

   @Override
   public void onTitleClick(String listItem, int position) {
      Intrinsics.checkNotNullParameter(listItem, "listItem");
   }
}
