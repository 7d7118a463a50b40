/*
 * Responds to an observed string once a branding request has succeeded. If the branding content
 * has an app icon source, it stores that source in the home view model and shows the rebranding
 * dialog with it. Otherwise it shows the dialog with the view model's cached icon when the
 * observed value is non-empty, and then calls isBusinessBrandingEnabled. Both paths end by logging
 * the branding content.
 */
package app.assessment;

import android.util.Log;

import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.HomeActivityBinding;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.elsavo.sdk.common.models.branding.BrandingContent;
import kotlin.jvm.internal.Intrinsics;

public final class BrandingObserver implements androidx.lifecycle.Observer {
   public final HomeActivity activity;
   public final String businessId;
   public final Resource resource;

   public BrandingObserver(Resource resource, HomeActivity activity, String businessId) {
      this.resource = resource;
      this.activity = activity;
      this.businessId = businessId;
   }

   @Override
   public final void onChanged(Object newValue) {
      Resource resource = this.resource;
      HomeActivity activity = this.activity;
      String businessId = this.businessId;
      String observed = (String)newValue;
      String companionKey = HomeActivity.currentPage;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(businessId, "$businessId");
      // The stored resource must be an ApiSuccessResponse, or this cast throws before anything
      // else runs.
      ApiSuccessResponse response = (ApiSuccessResponse)resource;
      String appIconSrc = ((BrandingContent)response.body).getAppIconSrc();
      if(appIconSrc != null && appIconSrc.length() != 0) {
         HomeActivityBinding binding = activity.binding;
         // If the activity's binding has not been set, this throws before any dialog is shown; the
         // other branch has the same rule.
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         HomeViewModel viewModel = binding.homeContent.viewModel;
         if(viewModel != null) {
            String iconSrc = ((BrandingContent)response.body).getAppIconSrc();
            // A null source is stored as "". The outer check already rules that out here, but it
            // keeps the setter from receiving null.
            viewModel.setAppIconSrc(iconSrc == null ? "" : iconSrc);
         }

         activity.showRebrandingDialog(((BrandingContent)response.body).getAppIconSrc(), observed, businessId);
      } else {
         // A null or empty observed value skips the dialog in this branch, but the branding call
         // below still runs.
         if(observed != null && observed.length() != 0) {
            HomeActivityBinding binding = activity.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            HomeViewModel viewModel = binding.homeContent.viewModel;
            // A missing view model passes null as the icon, and the dialog is still shown.
            activity.showRebrandingDialog(viewModel == null ? null : viewModel.cachedIcon, observed, businessId);
         }

         HomeActivityBinding binding = activity.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         HomeViewModel viewModel = binding.homeContent.viewModel;
         if(viewModel != null) {
            viewModel.isBusinessBrandingEnabled();
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("Api Success Response <- Branding Content ");
      message.append(((BrandingContent)response.body));
      // Logged under the activity's logTag2. Appending the content uses its toString output.
      Log.d(activity.logTag2, message.toString());
   }
}
