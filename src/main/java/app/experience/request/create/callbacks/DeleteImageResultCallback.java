/*
 * Handles the result of the image deletion screen. On RESULT_OK (-1) it reads the deleted image
 * string from the "deleted_image" extra, drops that entry from the fragment's image list, deletes
 * its file and refreshes the attachment area.
 */
package app.experience.request.create.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class DeleteImageResultCallback implements ActivityResultCallback {
   public final CreateRequestFragment fragment;

   public DeleteImageResultCallback(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object o) {
      CreateRequestFragment fragment = this.fragment;
      ActivityResult result = (ActivityResult) o;
      if (result.getResultCode() == -1) {
         Intent data = result.getData();
         String deletedImage;
         if (data == null) {
            deletedImage = null;
         } else {
            deletedImage = data.getStringExtra("deleted_image");
         }

         List<String> imageList = fragment.getImagesUri();
         if (imageList != null) {
            // List.remove(Object) drops only the first equal entry. With no result data the value
            // is null, so the list is searched for a null entry.
            imageList.remove(deletedImage);
         }

         fragment.deleteImageFile(deletedImage);
         fragment.updateImageAttachmentVisibility();
      }
   }
}
