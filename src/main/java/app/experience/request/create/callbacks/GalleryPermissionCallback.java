/*
 * Runs when the gallery permission request returns. When permission is granted, it creates an
 * empty JPEG file in the app's external Pictures folder and stores it as imageFilePath. It then
 * opens a picker over external images through galleryLauncher. A denial does nothing, and checked
 * exceptions are rethrown unchecked.
 */
package app.experience.request.create.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;

public final class GalleryPermissionCallback implements ActivityResultCallback {
   public final CreateRequestFragment fragment;

   public GalleryPermissionCallback(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object o) {
      try {
         CreateRequestFragment fragment = this.fragment;
         Boolean isGranted = (Boolean) o;
         if (isGranted) {
            Context context = fragment.requireContext();
            // Uses the same naming as the camera path, IMG_<millis>_ plus random digits plus .jpg.
            // The file is made before the picker opens, so imageFilePath is already set when the
            // result arrives.
            File image = File.createTempFile("IMG_" + String.valueOf(System.currentTimeMillis()) + "_", ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
               externalCacheDir.delete();
            }

            fragment.imageFilePath = image;
            Context pickContext = fragment.requireContext();
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // With no gallery app, the intent is null and the picker is not launched.
            Intent pickIntent = intent.resolveActivity(pickContext.getPackageManager()) == null ? null : intent;
            if (pickIntent != null) {
               fragment.galleryLauncher.launch(pickIntent, null);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast lets a checked throwable escape without a throws clause, because T is
      // inferred as RuntimeException.
      throw (T) thrown;
   }
}
