/*
 * Routes the choice made in the fragment's permission dialog to one of its two permission
 * launchers, whose registered callbacks receive the grant result.
 */
package app.experience.request.create.callbacks;

import android.content.DialogInterface;

import app.global.CommonUtilities;
import kotlin.jvm.internal.Intrinsics;

/**
 * Positive requests CAMERA, negative requests WRITE_EXTERNAL_STORAGE, and neutral only dismisses.
 * Neither request dismisses the dialog here.
 */
public final class PermissionDialogListener implements CommonUtilities.Companion.DialogClickListener {
    /**
     * Owner of cameraPermissionLauncher and galleryPermissionLauncher; both must already be
     * registered when a button is clicked.
     */
    public final CreateRequestFragment fragment;

    @Override
    public void onNegativeClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The raw string equals Manifest.permission.WRITE_EXTERNAL_STORAGE.
        this.fragment.galleryPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
    }

    @Override
    public void onNeutralClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }

    @Override
    public void onPositiveClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The raw string equals Manifest.permission.CAMERA.
        this.fragment.cameraPermissionLauncher.launch("android.permission.CAMERA", null);
    }

    public PermissionDialogListener(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }
}
