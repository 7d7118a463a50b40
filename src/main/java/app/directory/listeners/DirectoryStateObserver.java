/*
 * Maps each Resource emitted to the directory fragment. Success shows the body as the list, error
 * passes its code and message to handleError, and loading clears the list. All three branches set
 * the progress indicator to not visible.
 */
package app.directory.listeners;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DirectoryStateObserver implements Observer {
    public final DirectoryFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DirectoryFragment this$0 = fragment;
        Resource resource = (Resource) obj;
        int companion = DirectoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null emission or any other Resource subtype matches no branch and leaves the screen
        // unchanged.
        if (resource instanceof ApiSuccessResponse) {
            // The body is cast to a raw List without checking its element type, and the list is
            // shown before progress is hidden.
            this$0.showDirectory((List) ((ApiSuccessResponse) resource).body);
            this$0.setProgressVisible(false);
        } else if (resource instanceof ApiErrorResponse) {
            this$0.setProgressVisible(false);
            ApiErrorResponse error = (ApiErrorResponse) resource;
            this$0.handleError(error.errorCode, error.errorMessage);
        } else if (resource instanceof ApiLoadingResponse) {
            this$0.setProgressVisible(false);
            // Passing null to showDirectory drops any list already shown while the load is in
            // progress.
            this$0.showDirectory(null);
        }
    }

    public DirectoryStateObserver(DirectoryFragment fragment) {
        this.fragment = fragment;
    }
}
