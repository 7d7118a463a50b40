/*
 * Compares old and new TenantDirectoryItem entries for a list diff. Two entries are the same item
 * only when both tenantGuid and tenantName match. Their contents are the same only when the whole
 * item is equal under TenantDirectoryItem.equals.
 */
package app.directory.list;

import app.directory.model.TenantDirectoryItem;
import app.global.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DirectoryDiffCallback extends DiffCallback {
    public final List<TenantDirectoryItem> items;

    @Override
    public final boolean areItemsEqual(Object oldItem, Object newItem) {
        TenantDirectoryItem old = (TenantDirectoryItem) oldItem;
        TenantDirectoryItem nu = (TenantDirectoryItem) newItem;
        Intrinsics.checkNotNullParameter(old, "oldItem");
        Intrinsics.checkNotNullParameter(nu, "newItem");
        // Intrinsics.areEqual treats two nulls as equal. For example, an entry whose tenantName
        // changes while its tenantGuid stays the same counts as a different item, so
        // areContentsEqual is never asked about that pair.
        if (!Intrinsics.areEqual(old.tenantGuid, nu.tenantGuid) || !Intrinsics.areEqual(old.tenantName, nu.tenantName)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final boolean areContentsEqual(Object oldItem, Object newItem) {
        TenantDirectoryItem old = (TenantDirectoryItem) oldItem;
        TenantDirectoryItem nu = (TenantDirectoryItem) newItem;
        Intrinsics.checkNotNullParameter(old, "oldItem");
        Intrinsics.checkNotNullParameter(nu, "newItem");
        // The whole item is compared here, so a change in floor or suite alone counts as a content
        // change.
        if (!Intrinsics.areEqual(old, nu)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The new list comes first in this constructor but is passed second to DiffCallback, so the
     * two lists swap places. Only the new list is kept in this class.
     */
    public DirectoryDiffCallback(List items, List oldList) {
        super(oldList, items);
        this.items = items;
    }
}
