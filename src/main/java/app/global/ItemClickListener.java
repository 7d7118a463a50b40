package app.global;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * BaseListAdapter creates it at tap time with the row's current position, and the item is read at
 * that index.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
   public final BaseListAdapter adapter;
   public final int position;

   public ItemClickListener(BaseListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      BaseListAdapter adapter = this.adapter;
      int position = this.position;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      List items = adapter.items;
      Object item;
      if (items == null) {
         item = null;
      } else {
         // A position outside the current list throws IndexOutOfBoundsException.
         item = items.get(position);
      }
      // A null items list or a null element fails here, so onItemClick never receives null.
      Intrinsics.checkNotNull(item);
      adapter.onItemClick(item, position);
   }
}
