/*
 * Drives the one-by-one attachment upload chain after a work order exists. Each time an upload's
 * LiveData reports loading, it deletes the previous image file, takes the next pending image and
 * starts its upload. It then puts a fresh observer on that upload's LiveData. An empty reference
 * ends the chain with finishUpload, and an error logs, ends the upload and shows a long toast.
 */
package app.experience.request.create.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.Resource;
import app.workorder.upload.AttachmentUploadViewModel;

public final class ImageUploadObserver implements Observer {
   public final CreateRequestFragment fragment;
   /**
    * Work order number passed unchanged to every upload and to each following observer in the
    * chain.
    */
   public final String workOrderNumber;

   public ImageUploadObserver(CreateRequestFragment fragment, String workOrderNumber) {
      this.fragment = fragment;
      this.workOrderNumber = workOrderNumber;
   }

   @Override
   public final void onChanged(Object o) {
      CreateRequestFragment fragment = this.fragment;
      String workOrderNumber = this.workOrderNumber;
      Resource resource = (Resource) o;
      if (resource instanceof ApiLoadingResponse) {
         fragment.deleteImageFile(fragment.workOrderRef);
         String workOrderRef = fragment.takeNextPendingImage();
         fragment.workOrderRef = workOrderRef;
         if (workOrderRef.length() > 0) {
            AttachmentUploadViewModel viewModel = fragment.attachmentViewModel();
            LiveData data;
            if (viewModel == null) {
               data = null;
            } else {
               data = viewModel.uploadAttachment(fragment.workOrderRef, workOrderNumber, String.valueOf(fragment.contactId));
            }

            if (data != null) {
               // Observing with the view lifecycle owner stops the chain when the fragment's view
               // is destroyed.
               data.observe(fragment.getViewLifecycleOwner(), new ImageUploadObserver(fragment, workOrderNumber));
            }
         } else {
            fragment.finishUpload();
         }
      } else if (resource instanceof ApiErrorResponse) {
         Log.e(fragment.requireActivity().getLocalClassName(), ((ApiErrorResponse) resource).errorMessage);
         fragment.finishUpload();
         Toast.makeText(fragment.requireContext(), "Image can't Upload", 1).show();
      }
   }
}
