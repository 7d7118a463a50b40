/*
 * Click listener that asks the owning HomeFragment to reload its data each time the attached view
 * is tapped.
 */
package app.home;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
   public final HomeFragment owner;

   @Override
   public final void onClick(View view) {
      HomeFragment fragment = this.owner;
      fragment.reloadData();
   }

   public ActionClickListener2(HomeFragment owner) {
      this.owner = owner;
   }
}
