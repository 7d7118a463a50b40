/*
 * Hides both request type error messages whenever the chip group reports a checked chip that
 * differs from the last one seen.
 */
package app.experience.request.create.callbacks;

import android.view.View;
import com.google.android.material.chip.ChipGroup;

public final class ChipSelectionListener implements ChipGroup.OnCheckedChangeListener {
   public final CreateRequestFragment fragment;
   /**
    * Last checked chip id seen, seeded by the constructor. A cleared group reports a different id
    * too, so clearing the group also hides the errors.
    */
   public int listener;

   public ChipSelectionListener(CreateRequestFragment fragment, int listener) {
      this.fragment = fragment;
      this.listener = listener;
   }

   @Override
   public final void onCheckedChanged(ChipGroup group, int checkedId) {
      // A newly checked chip clears the type errors; SubmitClickListener reads the checked chip
      // itself.
      if (checkedId != listener) {
         listener = checkedId;
         fragment.binding.errorSubTypeText.setVisibility(View.GONE);
         fragment.binding.errorTypeText.setVisibility(View.GONE);
      }
   }
}
