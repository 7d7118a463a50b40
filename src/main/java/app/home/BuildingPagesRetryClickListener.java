/*
 * Retry button handler that resets the building fragment's view state and sends the pages request
 * again.
 */
package app.home;

import android.view.View;

public final class BuildingPagesRetryClickListener implements View.OnClickListener {
   public final BuildingDetailFragment fragment;

   @Override
   public final void onClick(View view) {
      BuildingDetailFragment fragment = this.fragment;
      // The reset comes before the reload, in the same order initData uses.
      fragment.updateViewState(true);
      fragment.loadPages();
   }

   public BuildingPagesRetryClickListener(BuildingDetailFragment fragment) {
      this.fragment = fragment;
   }
}
