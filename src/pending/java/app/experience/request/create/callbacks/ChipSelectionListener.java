package app.experience.request.create.callbacks;

import com.google.android.material.chip.ChipGroup;

public final class ChipSelectionListener implements ChipGroup.d {
   public final CreateRequestFragment fragment;
   public final b.q.b.u listener;

   public ChipSelectionListener(CreateRequestFragment fragment, b.q.b.u listener) {
      this.fragment = fragment;
      this.listener = listener;
   }
}
