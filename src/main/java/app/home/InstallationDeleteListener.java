package app.home;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Gets triggered when the request to delete the Firebase installation completes
 * and logs whether it succeeded
 */
public final class InstallationDeleteListener implements OnCompleteListener {

    /**
     * The listener holds no state, so one shared instance serves every deletion.
     */
    public static final InstallationDeleteListener INSTANCE = new InstallationDeleteListener();

    @Override
    public void onComplete(Task task) {
        // Only logs the outcome; a failure is neither retried nor rethrown.
        if (task.isSuccessful()) {
            Log.d("FbNotificationService", "Installation deleted");
        } else {
            Log.e("FbNotificationService", "Unable to delete Installation");
        }
    }
}
