/*
 * Sends a decline when the dialog's submit button is clicked. It locks both buttons, shows
 * progress and reads the comment. It then posts either a community access body or a content post
 * update, both marked AUTHORIZATION.DECLINED. Finally it observes the returned LiveData on the
 * dialog's view lifecycle owner with the observer that matches the request.
 */
package app.approvals.view;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.elsavo.experience.utils.enums.AUTHORIZATION;
import com.elsavo.sdk.common.models.personauth.request.ContentPostRequest;
import com.elsavo.sdk.common.models.todo.community.request.CommunityAccessBody;

import app.ui.binding.DeclineCommunityPostBinding;
import app.viewmodel.personauth.RepositoryViewModel;
import app.extensions.Extensions;

public final class DeclineSubmitListener implements View.OnClickListener {
    public final DeclineCommunityPostBinding binding;
    public final DeclinePostDialog owner;

    public DeclineSubmitListener(DeclineCommunityPostBinding declineCommunityPostBinding, DeclinePostDialog declinePostDialog) {
        this.binding = declineCommunityPostBinding;
        this.owner = declinePostDialog;
    } // constructor

    @Override
    public final void onClick(View view) {
        DeclineCommunityPostBinding binding = this.binding;
        DeclinePostDialog dialog = this.owner;
        // Disabling both buttons stops a second submit or a cancel while the request is in flight.
        // Nothing in this class enables them again.
        binding.submitButton.setEnabled(false);
        binding.cancelButton.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);

        String comment = binding.commentInput.getText().toString();
        LiveData result = null;
        // isAccessRequest picks the target. Access requests go through postCommunityAccess with
        // the author id, and other posts go through postContent keyed by postId.
        if (dialog.isAccessRequest) {
            String declineID = AUTHORIZATION.DECLINED.name();
            CommunityAccessBody body = new CommunityAccessBody(dialog.communityName,
                    dialog.requestId, comment, declineID);
            RepositoryViewModel repositoryViewModel =
                    dialog.getViewModel();
            String authorId = dialog.authorId;
            result = repositoryViewModel.getRepository().postCommunityAccess(body, authorId);
            // CommunityAccessObserver posts the refresh keys and dismisses on success. On error it
            // shows a message and keeps the dialog open.
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
            Extensions.observeLiveData(result, viewLifecycleOwner,
                    new CommunityAccessObserver(dialog));
        } else {
            // Update the content post to declined
            String declineID = AUTHORIZATION.DECLINED.name();
            ContentPostRequest contentPostRequest =
                    new ContentPostRequest(dialog.authorId,
                            dialog.communityId, declineID, comment);
            result =
                    dialog.getViewModel()
                            .getRepository().postContent(dialog.postId,
                                    contentPostRequest);
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner2 = dialog.getViewLifecycleOwner();
            // PostStatusObserver also triggers a back press on the hosting activity after
            // dismissing the dialog.
            Extensions.observeLiveData(result, viewLifecycleOwner2,
                    new PostStatusObserver(dialog));
        }
    }
}
