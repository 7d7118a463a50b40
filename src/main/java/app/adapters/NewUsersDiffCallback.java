/*
 * Tells the list diff whether two new-user entries are the same item and have the same contents.
 * Both checks compare only the id fields, so two entries with equal ids count as unchanged
 * whatever their other fields hold.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.experience.response.NewUsersList;

import app.global.DiffCallback;

import java.util.List;

public final class NewUsersDiffCallback extends DiffCallback {
    public final List<NewUsersList> newUsers;

    /**
     * Takes its parameters in new-then-old order but passes them to the superclass in old-then-new
     * order.
     */
    public NewUsersDiffCallback(List newUsers, List oldUsers) {

        super(oldUsers, newUsers);
        this.newUsers = newUsers;
    }

    @Override
    public boolean areItemsEqual(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter((NewUsersList) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((NewUsersList) newItem, "newItem");
        // Intrinsics.areEqual treats two null ids as equal.
        return Intrinsics.areEqual(((NewUsersList) oldItem).getId(), ((NewUsersList) newItem).getId());
    }

    @Override
    public boolean areContentsEqual(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter((NewUsersList) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((NewUsersList) newItem, "newItem");
        return Intrinsics.areEqual(((NewUsersList) oldItem).getId(), ((NewUsersList) newItem).getId());
    }
}
