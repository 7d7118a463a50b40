/*
 * Observer that stores each emitted Person on the ProfileFragment.
 */
package app.home;

import com.elsavo.sdk.common.models.onescreen.response.Person;

import androidx.lifecycle.Observer;

public final class SelectedPersonObserver implements Observer {
   public final ProfileFragment owner;

   @Override
   public final void onChanged(Object value) {
      ProfileFragment fragment = this.owner;
      Person person = (Person) value;
      // Null values are stored too, which clears the fragment's person.
      fragment.person = person;
   }

   public SelectedPersonObserver(ProfileFragment owner) {
      this.owner = owner;
   }
}
