/*
 * Base DiffUtil callback over two lists, either of which may be null. A null list counts as empty
 * when sizes are reported, and subclasses supply only the identity and content comparisons, which
 * are called with non-null items only.
 */
package app.global;

import java.util.List;

public abstract class DiffCallback<DataType> extends androidx.recyclerview.widget.DiffUtil.Callback {
   public final List<DataType> oldList;
   public final List<DataType> newList;

   @SuppressWarnings("unchecked")
   public DiffCallback(List<? extends DataType> oldList, List<? extends DataType> newList) {
      // The unchecked cast stores lists of a subtype as List<DataType>. Only the references are
      // kept, so later changes to the caller's lists affect the diff.
      this.oldList = (List<DataType>) oldList;
      this.newList = (List<DataType>) newList;
   }

   public abstract boolean areContentsEqual(DataType oldItem, DataType newItem);

   public abstract boolean areItemsEqual(DataType oldItem, DataType newItem);

   @Override
   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      List<DataType> oldList = this.oldList;
      DataType newItem = null;
      DataType oldItem;
      if (oldList == null) {
         oldItem = null;
      } else {
         oldItem = oldList.get(oldPosition);
      }

      List<DataType> newList = this.newList;
      if (newList != null) {
         newItem = newList.get(newPosition);
      }

      // Two null items count as the same and one null as different. For example, with old [A,
      // null] and new [B, null], positions 1 and 1 give true without calling areContentsEqual.
      return oldItem != null && newItem != null ? this.areContentsEqual(oldItem, newItem) : oldItem == null && newItem == null;
   }

   @Override
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      List<DataType> oldList = this.oldList;
      DataType newItem = null;
      DataType oldItem;
      if (oldList == null) {
         oldItem = null;
      } else {
         oldItem = oldList.get(oldPosition);
      }

      List<DataType> newList = this.newList;
      if (newList != null) {
         newItem = newList.get(newPosition);
      }

      // Same null handling as areContentsTheSame, but subclasses decide identity here.
      return oldItem != null && newItem != null ? this.areItemsEqual(oldItem, newItem) : oldItem == null && newItem == null;
   }

   @Override
   public int getNewListSize() {
      List<DataType> newList = this.newList;
      int size;
      // A null list reports size 0, so DiffUtil asks for no positions in it.
      if (newList == null) {
         size = 0;
      } else {
         size = newList.size();
      }

      return size;
   }

   @Override
   public int getOldListSize() {
      List<DataType> oldList = this.oldList;
      int size;
      if (oldList == null) {
         size = 0;
      } else {
         size = oldList.size();
      }

      return size;
   }
}
