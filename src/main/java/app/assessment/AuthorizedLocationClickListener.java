/*
 * Handles a pick in an adapter-backed list of authorized locations by writing the chosen entry
 * into a shared ObjectRef. Whoever created the listener can then read the choice after the click.
 */
package app.assessment;

import android.view.View;
import android.widget.AdapterView;

import com.elsavo.experience.ui.home.HomeActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedLocationClickListener implements AdapterView.OnItemClickListener {
   /**
    * A mutable holder shared with the creator. Each pick replaces its element, so only the latest
    * choice is kept.
    */
   public final kotlin.jvm.internal.Ref.ObjectRef authorizedLocation;
   public final List authorizedLocations;

   public AuthorizedLocationClickListener(kotlin.jvm.internal.Ref.ObjectRef authorizedLocation, List authorizedLocations) {
      this.authorizedLocation = authorizedLocation;
      this.authorizedLocations = authorizedLocations;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      kotlin.jvm.internal.Ref.ObjectRef authorizedLocation = this.authorizedLocation;
      // position indexes this list directly, so the list must be in the same order as the shown
      // items, and an out-of-range position throws.
      List authorizedLocations = this.authorizedLocations;
      String companionKey = HomeActivity.currentPage;
      Intrinsics.checkNotNullParameter(authorizedLocation, "$authorizedLocation");
      Intrinsics.checkNotNullParameter(authorizedLocations, "$authorizedLocations");
      // stores the picked entry in the shared reference
      authorizedLocation.element = authorizedLocations.get(position);
   }
}
