/*
 * Adds the same horizontal gap to both sides of every RecyclerView item; top and bottom offsets
 * are left unchanged.
 */
package app.global;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
   public final float spacing;

   public ItemSpacingDecoration(float spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // The cast drops the fraction, so a spacing of 12.7 gives 12 px per side. Neighbouring items
      // therefore end up 24 px apart.
      int offset = (int)this.spacing;
      outRect.right = offset;
      outRect.left = offset;
   }
}
