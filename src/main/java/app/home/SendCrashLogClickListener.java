/*
 * Checks for a crash log file named stack.trace in the activity's private file storage. When it
 * exists, it builds a send intent addressed to the support email, attaches the file through a
 * FileProvider URI with a fixed subject, and launches a chooser through deleteFileLauncher. If the
 * file is missing, the click does nothing.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;

import java.io.File;

public final class SendCrashLogClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public SendCrashLogClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        int i = ProfileFragment.ITEM_TYPE_NONE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getFileStreamPath returns the path whether or not the file exists, which is why exists
        // is checked next.
        File file = this$0.requireActivity().getFileStreamPath("stack.trace");
        if (file.exists()) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this provider authority.
            Uri fileUri = FileProvider.getUriForFile(this$0.requireActivity(), "com.angussystems.connect100peachtree.fileprovider", file);
            Intent emailIntent = new Intent("android.intent.action.SEND");
            String[] strArr = {this$0.getString(R.string.support_email)};
            emailIntent.putExtra("android.intent.extra.EMAIL", strArr);
            emailIntent.putExtra("android.intent.extra.STREAM", fileUri);
            emailIntent.putExtra("android.intent.extra.SUBJECT", "Error Report");
            // Grants read and write access to the attached URI.
            emailIntent.setFlags(3);
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            emailIntent.setType("message/rfc822");
            // What happens after the chooser returns is decided by deleteFileLauncher's registered
            // callback.
            this$0.deleteFileLauncher.launch(Intent.createChooser(emailIntent, "Send Crash Log"), null);
        }
    }
}
