/*
 * Reacts to each Resource emitted for a post approval on the detail screen. Success and loading
 * both hide the no-data view, post true under key 18 on LiveDataRegistry and then leave the screen
 * through the activity's back press. An error also hides the no-data view. It then passes the code
 * and message to the fragment's handleError and sets currentPage to 2, and it leaves the screen
 * only when the code is 400.
 */
package app.approvals.view;

import android.view.View;
import android.util.Log;

import app.livedata.LiveDataRegistry;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.FragmentPostDetailToDoBinding;

public final class ApprovePostObserver implements androidx.lifecycle.Observer {
    public final PostDetailFragment owner;

    public ApprovePostObserver(PostDetailFragment postDetailFragment) {
        this.owner = postDetailFragment;
    } // constructor

    @Override
    public final void onChanged(Object response) {
        PostDetailFragment fragment = this.owner;
        Resource response2 = (Resource) response;
        if (response2 instanceof ApiSuccessResponse) {
            fragment.setNoDataVisibility(false);
            LiveDataRegistry.INSTANCE.post(18, true);
        } else {
            if (response2 instanceof ApiErrorResponse) {
                fragment.setNoDataVisibility(false);
                ApiErrorResponse error = (ApiErrorResponse) response2;

                Log.d("PostDetailFragment",
                        "approvePost: Error response " +
                                error.errorMessage);
                FragmentPostDetailToDoBinding fragmentPostDetailToDoBinding =
                        fragment.binding;
                fragmentPostDetailToDoBinding.errorLayout.setVisibility(View.GONE);
                fragment.handleError(error.errorCode, error.errorMessage);
                fragment.currentPage = 2;

                // Any error code other than 400 keeps the user on this screen with errorLayout
                // hidden. A 400 shows errorLayout and then falls through to the back press below.
                if (error.errorCode != 400) {
                    return;
                }
                FragmentPostDetailToDoBinding fragmentPostDetailToDoBinding2 = fragment.binding;
                fragmentPostDetailToDoBinding2.errorLayout.setVisibility(View.VISIBLE);
            } else if (!(response2 instanceof ApiLoadingResponse)) {
                return;
            } else {
                fragment.setNoDataVisibility(false);
                Log.d("PostDetailFragment", "approvePost: Empty response");
                LiveDataRegistry.INSTANCE.post(18, true);
            }
        }

        // Reached on success, on loading and on a 400 error. A value of any other Resource type
        // has already returned and leaves the screen open.
        fragment.requireActivity().onBackPressed();
    }
}
