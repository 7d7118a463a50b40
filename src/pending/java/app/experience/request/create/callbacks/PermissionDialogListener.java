package app.experience.request.create.callbacks;

import android.content.DialogInterface;

import app.global.CommonUtilities;

/**
 * Negative requests CAMERA, positive requests WRITE_EXTERNAL_STORAGE, and neutral only dismisses.
 * Neither request dismisses the dialog here.
 */
public final class PermissionDialogListener implements CommonUtilities.Companion.DialogClickListener {
    public final CreateRequestFragment fragment;

    @Override
    public void onNegativeClick(DialogInterface dialogInterface, int i) {
        b.q.b.i_2.e(dialogInterface, "dialog");
        this.fragment.cameraPermissionLauncher.a("android.permission.CAMERA", null);
    }

    @Override
    public void onNeutralClick(DialogInterface dialogInterface, int i) {
        b.q.b.i_2.e(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }

    @Override
    public void onPositiveClick(DialogInterface dialogInterface, int i) {
        b.q.b.i_2.e(dialogInterface, "dialog");
        this.fragment.storagePermissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE", null);
    }

    public PermissionDialogListener(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }
}
