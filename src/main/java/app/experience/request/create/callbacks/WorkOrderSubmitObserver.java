/*
 * Handles the result of submitting a work order. When the API reports success, it stores the new
 * entity reference number and records how many images are pending. It then starts the upload chain
 * with the first image and an ImageUploadObserver, or finishes at once when there is no image. A
 * rejected submission only logs its errors. An API error hides the progress container and request
 * view, logs, and passes the code and message on to the fragment's error handling.
 */
package app.experience.request.create.callbacks;

import android.view.View;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.experience.response.ServiceReqWOResponse;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.RequestBinding;
import app.workorder.upload.AttachmentUploadViewModel;

public final class WorkOrderSubmitObserver implements Observer {
   public final CreateRequestFragment fragment;

   public WorkOrderSubmitObserver(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      CreateRequestFragment fragment = this.fragment;
      Resource resource = (Resource) o;
      if (resource instanceof ApiSuccessResponse) {
         ServiceReqWOResponse response = (ServiceReqWOResponse) ((ApiSuccessResponse) resource).body;
         Boolean success = response.getWorkOrderRefNum().getSuccess();
         // A null success flag counts as a rejection.
         if (success == null ? false : success.booleanValue()) {
            fragment.entityRefNum = response.getWorkOrderRefNum().getEntityRefNum();
            // pendingCount is static, so it is shared by every fragment instance. It is set to the
            // full image count before the first image is taken.
            CreateRequestFragment.pendingCount = fragment.getImagesUri().size();
            String workOrderRef = fragment.takeNextPendingImage();
            fragment.workOrderRef = workOrderRef;
            // An empty reference means no image is pending, so the upload is skipped and
            // finishUpload runs right away.
            if (workOrderRef.length() > 0) {
               AttachmentUploadViewModel viewModel = fragment.attachmentViewModel();
               LiveData data;
               if (viewModel == null) {
                  data = null;
               } else {
                  data = viewModel.uploadAttachment(fragment.workOrderRef,
                          String.valueOf(response.getWorkOrderRefNum().getEntityRefNum()),
                          String.valueOf(fragment.contactId));
               }

               // The same number reaches every later upload through the observer chain.
               String workOrderNumber = String.valueOf(response.getWorkOrderRefNum().getEntityRefNum());
               if (data != null) {
                  data.observe(fragment.getViewLifecycleOwner(), new ImageUploadObserver(fragment, workOrderNumber));
               }
            } else {
               fragment.finishUpload();
            }
         } else {
            String localClassName = fragment.requireActivity().getLocalClassName();
            String errors = response.getWorkOrderRefNum().getErrors();
            // A null error text is logged as an empty message.
            Log.e(localClassName, errors == null ? "" : errors);
         }
      } else if (resource instanceof ApiErrorResponse) {
         RequestBinding binding = fragment.binding;
         RelativeLayout layout = binding.progressContainer;
         fragment.setProgressVisibility(layout, false);
         String localClassName = fragment.requireActivity().getLocalClassName();
         ApiErrorResponse error = (ApiErrorResponse) resource;
         Log.e(localClassName, error.errorMessage);
         RequestBinding binding1 = fragment.binding;
         binding1.requestView.setVisibility(View.GONE);
         fragment.handleError(error.errorCode, error.errorMessage);
      }
   }
}
