/*
 * Receives the request types response. On success it loads the returned list into
 * requestTypeAdapter, shows it as a horizontal list and hides the progress bar. On an API error it
 * hides the progress container and the whole request view, logs the message, and passes the code
 * and message to the fragment's error handling. Other states, such as loading, are ignored.
 */
package app.experience.request.create.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;

import app.global.BaseListAdapter;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.RequestBinding;
import app.ui.request.adapters.RequestTypeAdapter;

import java.util.List;

public final class RequestTypesObserver implements Observer {
   public final CreateRequestFragment fragment;

   public RequestTypesObserver(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      CreateRequestFragment fragment = this.fragment;
      Resource resource = (Resource) o;
      if (resource instanceof ApiSuccessResponse) {
         List items = (List) ((ApiSuccessResponse) resource).body;
         RequestBinding binding = fragment.binding;
         View view = binding.requestRecyclerView;
         BaseListAdapter adapter = fragment.requestTypeAdapter;
         adapter.setItems(items);
         // View.findViewById also matches the view itself, so this finds the list whether
         // requestRecyclerView is the list or a container holding it.
         RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.request_recycler_view);
         // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the item order
         // unreversed, so the types scroll sideways.
         recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
         RequestTypeAdapter typeAdapter = fragment.requestTypeAdapter;
         recyclerView.setAdapter(typeAdapter);
         RequestBinding progressBinding = fragment.binding;
         ProgressBar progressBar = progressBinding.progressBar;
         fragment.setProgressVisibility(progressBar, false);
      } else if (resource instanceof ApiErrorResponse) {
         RequestBinding binding = fragment.binding;
         RelativeLayout layout = binding.progressContainer;
         fragment.setProgressVisibility(layout, false);
         String localClassName = fragment.requireActivity().getLocalClassName();
         ApiErrorResponse error = (ApiErrorResponse) resource;
         Log.e(localClassName, error.errorMessage);
         RequestBinding requestBinding = fragment.binding;
         requestBinding.requestView.setVisibility(View.GONE);
         fragment.handleError(error.errorCode, error.errorMessage);
      }
   }
}
