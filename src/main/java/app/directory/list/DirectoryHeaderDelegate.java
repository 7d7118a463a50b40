/*
 * Binds one TenantDirectoryItem into the directory header layout named by getLayoutRes. bind
 * copies floor, suite and tenant name into three text views. bindPlaceholder only checks for null
 * and leaves the views as they were.
 */
package app.directory.list;

import app.directory.model.TenantDirectoryItem;
import app.ui.binding.DirectoryHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;

import app.global.BaseListAdapter;

public final class DirectoryHeaderDelegate extends BaseListAdapter {
    @Override
    public void bind(Object listItem, Object dataBinding, int index) {
        TenantDirectoryItem item = (TenantDirectoryItem) listItem;
        DirectoryHeaderBinding binding = (DirectoryHeaderBinding) dataBinding;
        Intrinsics.checkNotNullParameter(item, "listItem");
        Intrinsics.checkNotNullParameter(binding, "dataBinding");
        // TextView.setText shows empty text for a null string, so a missing floor, suite or name
        // leaves its view blank.
        binding.floorView.setText(item.floor);
        binding.suiteView.setText(item.suite);
        binding.tenantNameView.setText(item.tenantName);
    }

    @Override // app.global.BaseListAdapter
    public int getLayoutRes() {
        return R.layout.layout_directory_header;
    }

    @Override
    public void bindPlaceholder(Object listItem, int index) {
        // Casting null succeeds, so a null item reaches the check and fails there.
        Intrinsics.checkNotNullParameter((TenantDirectoryItem) listItem, "listItem");
    }
}
