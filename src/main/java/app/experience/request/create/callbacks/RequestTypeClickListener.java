/*
 * Routes a tap by the fragment's current request type mode. The REQUESTTYPE name loads request
 * types, the SUBMITREQUEST name submits the request, and any other value, including null, does
 * nothing.
 */
package app.experience.request.create.callbacks;

import android.view.View;

import com.elsavo.experience.ui.request.create.fragment.APIREQUESTTYPE;

import java.util.Objects;

public final class RequestTypeClickListener implements View.OnClickListener {
   public final CreateRequestFragment fragment;

   public RequestTypeClickListener(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      CreateRequestFragment fragment = this.fragment;
      String action = fragment.getRequestType();
      // Objects.equals returns false for a null mode instead of throwing.
      if (Objects.equals(action, APIREQUESTTYPE.REQUESTTYPE.name())) {
         fragment.loadRequestTypes();
      } else if (Objects.equals(action, APIREQUESTTYPE.SUBMITREQUEST.name())) {
         fragment.submitRequest();
      }
   }
}
