/*
 * Handles the gallery picker's result. On RESULT_OK it runs GalleryImageCopyCoroutine to
 * completion and then refreshes the attachment area. Any other result code, such as a cancel,
 * changes nothing.
 */
package app.experience.request.create.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ImagePickResultCallback implements ActivityResultCallback {
   public final CreateRequestFragment fragment;

   public ImagePickResultCallback(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object o) {
      try {
         CreateRequestFragment fragment = this.fragment;
         ActivityResult result = (ActivityResult) o;
         if (result.getResultCode() == -1) {
            // runBlocking holds the calling thread until the coroutine finishes, so the visibility
            // update on the next line runs only after the coroutine's work is done.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new GalleryImageCopyCoroutine(result, fragment, null));
            fragment.updateImageAttachmentVisibility();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
