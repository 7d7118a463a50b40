/*
 * Click handler that opens the HID help screen from the profile fragment.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.elsavo.experience.ui.hid.HIDHelpActivity;

public final class HidHelpClickListener implements View.OnClickListener {
   public final ProfileFragment fragment;

   @Override
   public final void onClick(View view) {
      ProfileFragment fragment = this.fragment;
      // requireContext throws if the fragment is no longer attached when the click arrives.
      fragment.startActivity(new Intent(fragment.requireContext(), HIDHelpActivity.class));
   }

   public HidHelpClickListener(ProfileFragment fragment) {
      this.fragment = fragment;
   }
}
