/*
 * Copies the observed requester's details into the fragment and ignores a null value. The contact
 * id is taken every time. Building, floor and suite ids and names are taken only while no location
 * has been picked, so a choice from SuiteLocationResultCallback is kept. An empty suite location
 * is then filled from the combined address parts.
 */
package app.experience.request.create.callbacks;

import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

/*
 *  Monitor Requester Live Data
 * */
public final class RequesterObserver implements Observer {
   public final CreateRequestFragment fragment;

   public RequesterObserver(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      CreateRequestFragment fragment = this.fragment;
      V4Requester requester = (V4Requester) o;
      if (requester != null) {
         fragment.contactId = requester.getContactIntegrationId();
         requester.getPropertyIntegrationId();
         if (!fragment.suiteLocationSelected) {
            fragment.buildingId = requester.getBuildingIntegrationId();
            fragment.floorId = requester.getFloorIntegrationId();
            fragment.suiteId = requester.getSuiteIntegrationId();
            fragment.buildingName = requester.getBuildingName();
            fragment.floorName = requester.getFloor();
            fragment.suiteName = requester.getSuite();
         }

         String suiteLocation = fragment.suiteLocation;
         if (suiteLocation == null || suiteLocation.length() == 0) {
            // String.valueOf turns a null name into the text "null" before the parts are combined.
            fragment.suiteLocation = fragment.attachmentViewModel().concatenateAddressProps(String.valueOf(fragment.buildingName),
                    String.valueOf(fragment.floorName), String.valueOf(fragment.suiteName));
         }
      }
   }
}
