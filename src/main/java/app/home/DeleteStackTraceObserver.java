package app.home;

import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback that deletes the file stack.trace from the app's
 * internal storage.
 */
public final class DeleteStackTraceObserver implements ActivityResultCallback {

    public final ProfileFragment owner;

    public DeleteStackTraceObserver(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        // Runs for any activity result; the result value is not read.
        owner.requireActivity().deleteFile("stack.trace");
    }
}
