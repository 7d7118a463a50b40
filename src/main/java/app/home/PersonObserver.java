/*
 * LiveData observer that, for each non-null Person, copies the person's id into the view model's
 * personId and keeps the person on the HomeFragment.
 */
package app.home;

import com.elsavo.sdk.common.models.onescreen.response.Person;

import androidx.lifecycle.Observer;
import app.service.portal.MinorSelectionViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PersonObserver implements Observer {
   public final HomeFragment owner;

   @Override
   public final void onChanged(Object value) {
      HomeFragment fragment = this.owner;
      Person person = (Person) value;
      // A null value is ignored, so the previous person and id stay in place.
      if (person != null) {
         MinorSelectionViewModel viewModel = fragment.getViewModel();
         String id = person.getId();
         // A person without an id throws here, before anything is stored.
         Intrinsics.checkNotNull(id);
         viewModel.personId.setValue(id);
         fragment.person = person;
      }
   }

   public PersonObserver(HomeFragment owner) {
      this.owner = owner;
   }
}
