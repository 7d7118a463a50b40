/*
 * Click handler for the toolbar create button that opens the create-request screen.
 */
package app.request.list;

import android.content.Intent;
import android.view.View;

import com.elsavo.experience.ui.request.create.CreateWoRequestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRequestClickListener implements View.OnClickListener {
    public final RequestListFragment fragment;

    public CreateRequestClickListener(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestListFragment requestListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        Intent intent = new Intent(requestListFragment.requireContext(), CreateWoRequestActivity.class);
        // Going through createRequestLauncher instead of startActivity lets ActivityResultHandler
        // receive the screen's result code.
        requestListFragment.createRequestLauncher.launch(intent, null);
    }
}
