/*
 * Click handler that sends a highlight item and its captured row position to the
 * HomeHighlightsAdapter listener's onView.
 */
package app.adapters;

import android.view.View;

import com.elsavo.sdk.common.models.content.response.ContentInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewClickListener implements View.OnClickListener {
   public final HomeHighlightsAdapter adapter;
   public final int position;
   public final ContentInfo listItem;

   public ItemViewClickListener(HomeHighlightsAdapter adapter, int position, ContentInfo listItem) {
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
      // Throws if the adapter or the item is null, before onView is called.
      Intrinsics.checkNotNullParameter(listItem, "$listItem");
      adapter.listener.onView(position, listItem);
   }
}
