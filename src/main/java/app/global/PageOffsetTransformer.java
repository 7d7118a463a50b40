/*
 * A ViewPager2 page transformer built with a float offset; transformPage leaves each page as it
 * is.
 */
package app.global;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageOffsetTransformer implements ViewPager2.PageTransformer {
   public final float offset;

   public PageOffsetTransformer(float offset) {
      this.offset = offset;
   }

   @Override
   public void transformPage(View page, float position) {
   }
}
