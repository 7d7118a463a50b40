/*
 * Fills the "submitted by" line by putting the observed person's full name into a string resource
 * and rendering the result as HTML.
 */
package app.experience.request.create.callbacks;

import android.text.Html;

import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import app.ui.binding.RequestBinding;

public final class SubmittedByObserver implements Observer {
   public final CreateRequestFragment fragment;

   public SubmittedByObserver(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      CreateRequestFragment fragment = this.fragment;
      Person person = (Person) o;
      RequestBinding binding = fragment.binding;
      // A null person passes null as the format argument. Flag 0 is Html.FROM_HTML_MODE_LEGACY.
      binding.currentLocationLayout.submittedByText.setText(Html.fromHtml(fragment.getString(R.string.service_request_submitted_by,
              person == null ? null : person.getFullName()), 0));
   }
}
