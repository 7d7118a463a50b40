/*
 * Opens ApprovedActivity from the fragment's host activity with "person_or_community" set to true;
 * PersonAuthClickListener opens the same screen with false.
 */
package app.todo.request;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elsavo.experience.ui.personauth.activities.ApprovedActivity;

public final class CommunityAuthClickListener implements View.OnClickListener  {

	public final TodoRequestFragment fragment;

	public CommunityAuthClickListener(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Fragment fragment = this.fragment;

		// requireActivity throws IllegalStateException if the fragment is not attached when the
		// click arrives.
		Intent intent = new Intent(fragment.requireActivity(),
			ApprovedActivity.class);
		intent.putExtra("person_or_community", true);
		fragment.startActivity(intent);
	}
}
