/*
 * Click handler that sends a highlight item and its captured row position to the
 * HomeHighlightsAdapter listener's onRemove.
 */
package app.adapters;

import android.view.View;

import com.elsavo.sdk.common.models.content.response.ContentInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ItemRemoveClickListener implements View.OnClickListener {
   public final HomeHighlightsAdapter adapter;
   public final int position;
   public final ContentInfo listItem;

   public ItemRemoveClickListener(HomeHighlightsAdapter adapter, int position, ContentInfo listItem) {
      this.adapter = adapter;
      this.position = position;
      this.listItem = listItem;
   }

   @Override
   public final void onClick(View view) {
      HomeHighlightsAdapter adapter = this.adapter;
      int position = this.position;
      ContentInfo listItem = this.listItem;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(listItem, "$listItem");
      // The captured position is sent as is, so the listener receives the index the row had when
      // this handler was built.
      adapter.listener.onRemove(position, listItem);
   }
}
