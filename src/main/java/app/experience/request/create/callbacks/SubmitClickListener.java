/*
 * Checks the form when submit is tapped, then either submits the request or shows the matching
 * error. The checked chip's tag becomes the request type and is stored on the fragment before any
 * check. The description comes from descriptionText. Submitting needs both values to be non-null
 * and non-empty.
 */
package app.experience.request.create.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.chip.Chip;

import app.analytics.EventLogger;
import app.ui.binding.RequestBinding;

public final class SubmitClickListener implements View.OnClickListener {
   public final CreateRequestFragment fragment;

   public SubmitClickListener(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      CreateRequestFragment fragment = this.fragment;
      (new EventLogger()).logEvent("SUBMIT_REQUEST_BUTTON_CLICK");
      Activity activity = fragment.requireActivity();
      RequestBinding binding = fragment.binding;
      // getCheckedChipId gives View.NO_ID when no chip is checked. findViewById then returns null,
      // so the type stays null.
      CheckBox chip = (Chip) activity.findViewById(binding.chipGroup.getCheckedChipId());
      String requestType;
      if (chip != null) {
         requestType = chip.getTag().toString();
      } else {
         requestType = null;
      }

      fragment.selectedRequestType = requestType;
      String subType = fragment.descriptionText;
      TextView errorView;
      // When both values are present but either one is empty, the description field gets the error
      // background and its error text is shown.
      if (subType != null && requestType != null) {
         if (subType.length() > 0 && String.valueOf(fragment.selectedRequestType).length() > 0) {
            fragment.submitRequest();
            return;
         }

         RequestBinding descriptionBinding = fragment.binding;
         EditText description = descriptionBinding.descriptionLayout.descriptionEditText;
         Context context = fragment.requireContext();
         description.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_edittext_error));
         RequestBinding errorBinding = fragment.binding;
         errorView = errorBinding.descriptionLayout.descriptionErrorText;
      } else {
         // On this path only a null description is flagged; an empty but non-null one is not.
         if ((subType == null || subType.length() == 0) && fragment.descriptionText == null) {
            RequestBinding descriptionBinding = fragment.binding;
            EditText description = descriptionBinding.descriptionLayout.descriptionEditText;
            Context context = fragment.requireContext();
            description.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_edittext_error));
            RequestBinding errorBinding = fragment.binding;
            errorBinding.descriptionLayout.descriptionErrorText.setVisibility(View.VISIBLE);
         }

         // A type is chosen here, so the only problem was the description and nothing more is
         // shown.
         if (fragment.selectedRequestType != null) {
            return;
         }

         // With no type chosen, the message depends on whether sub-types have loaded. For example,
         // description "Leak" with no chip checked shows the sub-type error when getSubTypesLoaded
         // is true, and the type error otherwise.
         if (fragment.getSubTypesLoaded()) {
            RequestBinding textBinding = fragment.binding;
            textBinding.errorSubTypeText.setText(fragment.getString(R.string.request_sub_type_error));
            RequestBinding errorBinding = fragment.binding;
            errorView = errorBinding.errorSubTypeText;
         } else {
            RequestBinding textBinding = fragment.binding;
            textBinding.errorTypeText.setText(fragment.getString(R.string.request_type_error));
            RequestBinding errorBinding = fragment.binding;
            errorView = errorBinding.errorTypeText;
         }
      }

      errorView.setVisibility(View.VISIBLE);
   }
}
