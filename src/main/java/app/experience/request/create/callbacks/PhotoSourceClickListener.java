/*
 * Shows an "Upload Pictures" dialog offering take photo, choose from library and cancel. The
 * tapped position goes through DialogButtonListener to a PermissionDialogListener bound to the
 * fragment.
 */
package app.experience.request.create.callbacks;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.global.DialogButtonListener;

public final class PhotoSourceClickListener implements View.OnClickListener {
   public final CreateRequestFragment fragment;

   public PhotoSourceClickListener(CreateRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      CreateRequestFragment fragment = this.fragment;
      Context context = fragment.requireContext();
      PermissionDialogListener listener = new PermissionDialogListener(fragment);
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle("Upload Pictures");
      // setItems reports the tapped index, so 0, 1 and 2 follow this array order. Reordering the
      // array changes what each index means to the listener.
      String[] options = {"Take Photo", "Choose From Library", "Cancel"};
      DialogButtonListener buttonListener = new DialogButtonListener(listener);
      builder.setItems(options, buttonListener);
      builder.create().show();
   }
}
