/*
 * Click handler that passes a tap on to the hosting activity's back handling, so the button acts
 * exactly like the system back action for this fragment.
 */
package app.experience.request.create.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class BackPressClickListener implements View.OnClickListener {
   public final CreateRequestFragment fragment;

   public BackPressClickListener(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.fragment;
      fragment.requireActivity().onBackPressed();
   }
}
