/*
 * Once a non-null requester arrives, fetches the request types for its property and contact. It
 * then hands the returned LiveData to a RequestTypesObserver.
 */
package app.experience.request.create.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.v4.response.V4Requester;
import com.elsavo.sdk.common.models.wo.request.WoRequestTypeBody;

import app.v4.V4RequesterProvider;

public final class RequesterTypesObserver implements Observer {
   public final CreateRequestFragment fragment;

   public RequesterTypesObserver(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      CreateRequestFragment fragment = this.fragment;
      V4Requester requester = (V4Requester) o;
      if (requester != null) {
         WoRequestTypeBody body = new WoRequestTypeBody(requester.getPropertyIntegrationId(),
                 requester.getContactIntegrationId(), Boolean.TRUE, "requestDate");
         LiveData data = V4RequesterProvider.getV4Api().getRequestTypes(body);
         if (data != null) {
            // The fragment itself is the lifecycle owner here, not its view lifecycle, so the
            // observer stays registered until the fragment is destroyed.
            data.observe(fragment, new RequestTypesObserver(fragment));
         }
      }
   }
}
