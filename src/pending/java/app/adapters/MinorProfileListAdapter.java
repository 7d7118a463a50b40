package app.adapters;

import com.angussystems.connect100peachtree.R;

import app.global.BaseListAdapter;
import app.ui.binding.MinorProfileItemBinding;

/**
 * Rows are plain strings shown as the name text. Tapping a title has no effect.
 */
public final class MinorProfileListAdapter extends BaseListAdapter<String, MinorProfileItemBinding> {
   @Override
   public int getLayoutId() {
      return R.layout.profile_minor_list_row_item;
   }

   @Override
   public void bindItem(String listItem, MinorProfileItemBinding dataBinding, int position) {
      b.q.b.i_2.e(listItem, "listItem");
      b.q.b.i_2.e(dataBinding, "dataBinding");
      dataBinding.nameText.setText(listItem);
   }

   @Override
   public void onTitleClick(String listItem, int position) {
      b.q.b.i_2.e(listItem, "listItem");
   }
}
