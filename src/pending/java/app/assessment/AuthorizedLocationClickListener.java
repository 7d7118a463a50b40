package app.assessment;

import android.view.View;
import android.widget.AdapterView;

import com.elsavo.experience.ui.home.HomeActivity;

import java.util.List;

/**
 * Item click handler that copies the tapped entry into the shared holder. Position indexes
 * authorizedLocations directly, so the list must follow the adapter's item order.
 */
public final class AuthorizedLocationClickListener implements AdapterView.OnItemClickListener {
   public final b.q.b.w authorizedLocation;
   public final List authorizedLocations;

   public AuthorizedLocationClickListener(b.q.b.w authorizedLocation, List authorizedLocations) {
      this.authorizedLocation = authorizedLocation;
      this.authorizedLocations = authorizedLocations;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      b.q.b.w authorizedLocation = this.authorizedLocation;
      List authorizedLocations = this.authorizedLocations;
      String companionKey = HomeActivity.COMPANION_KEY;
      b.q.b.i_2.e(authorizedLocation, "$authorizedLocation");
      b.q.b.i_2.e(authorizedLocations, "$authorizedLocations");
      // stores the picked entry in the shared reference
      authorizedLocation.e0 = authorizedLocations.get(position);
   }
}
