/*
 * Applies the location chosen on the suite location screen. On RESULT_OK it copies the reference
 * number, display name, building, floor and suite ids, and suite and floor names from the extras
 * onto the fragment, then sets suiteLocationSelected. A missing extra becomes null. With no result
 * data every field becomes null, but the flag is still set.
 */
package app.experience.request.create.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SuiteLocationResultCallback implements ActivityResultCallback {
   public final CreateRequestFragment fragment;

   public SuiteLocationResultCallback(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object o) {
      CreateRequestFragment fragment = this.fragment;
      ActivityResult result = (ActivityResult) o;
      if (result.getResultCode() == -1) {
         Intent data = result.getData();
         String refNumber;
         if (data == null) {
            refNumber = null;
         } else {
            refNumber = data.getStringExtra("suite_location_ref_number");
         }

         String locationName;
         if (data == null) {
            locationName = null;
         } else {
            locationName = data.getStringExtra("suite_location_name");
         }

         fragment.locationRefNum = refNumber;
         fragment.suiteLocation = locationName;
         // The flag stops RequesterObserver from later overwriting these ids and names with the
         // requester's own values.
         fragment.suiteLocationSelected = true;
         // One variable is reused for each field, so each read must be assigned to the fragment
         // before the next read overwrites it.
         String extra;
         if (data == null) {
            extra = null;
         } else {
            extra = data.getStringExtra("put_extra_building_reference_number");
         }

         fragment.buildingId = extra;
         if (data == null) {
            extra = null;
         } else {
            extra = data.getStringExtra("put_extra_floor_reference_number");
         }

         fragment.floorId = extra;
         if (data == null) {
            extra = null;
         } else {
            extra = data.getStringExtra("put_extra_suite_reference_number");
         }

         fragment.suiteId = extra;
         if (data == null) {
            extra = null;
         } else {
            extra = data.getStringExtra("put_extra_suite_name");
         }

         fragment.suiteName = extra;
         if (data == null) {
            extra = null;
         } else {
            extra = data.getStringExtra("put_extra_floor_name");
         }

         fragment.floorName = extra;
      }
   }
}
