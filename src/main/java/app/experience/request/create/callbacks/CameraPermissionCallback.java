/*
 * Runs when the camera permission request returns. When permission is granted, it creates an empty
 * JPEG file and stores it on the fragment as imageFilePath. It then starts cameraLauncher with a
 * capture intent that tells the camera app to write into that file. A denial does nothing, and
 * checked exceptions from file creation are rethrown unchecked.
 */
package app.experience.request.create.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import java.io.File;

public final class CameraPermissionCallback implements ActivityResultCallback {
   public final CreateRequestFragment fragment;

   public CameraPermissionCallback(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object o) {
      try {
         CreateRequestFragment fragment = this.fragment;
         Boolean isGranted = (Boolean) o;
         if (isGranted) {
            Context context = fragment.requireContext();
            // File.createTempFile puts random digits between the prefix and suffix, giving
            // IMG_<millis>_<digits>.jpg. If getExternalFilesDir returns null, the system temp
            // directory is used.
            File image = File.createTempFile("IMG_" + String.valueOf(System.currentTimeMillis()) + "_", ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
               externalCacheDir.delete();
            }

            fragment.imageFilePath = image;
            Context photoContext = fragment.requireContext();
            File photoFile = fragment.imageFilePath;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(photoContext.getPackageManager()) != null) {
               Log.d("Photo File Path - ", photoFile.getAbsolutePath().toString());
               // getUriForFile throws unless the authority matches a declared provider and the
               // file lies under that provider's configured paths.
               Uri uri = FileProvider.getUriForFile(photoContext, "com.angussystems.connect100peachtree.fileprovider", photoFile);
               intent.putExtra("output", uri);
            } else {
               // With no camera app, the intent is cleared and the launcher is not started.
               intent = null;
            }

            if (intent != null) {
               fragment.cameraLauncher.launch(intent, null);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the original
      // throwable escapes unchanged.
      throw (T) thrown;
   }
}
