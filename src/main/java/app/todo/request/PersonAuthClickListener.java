/*
 * Opens ApprovedActivity with "person_or_community" set to false, the person counterpart of
 * CommunityAuthClickListener, which passes true. requireActivity throws if the fragment is not
 * attached when the click arrives.
 */
package app.todo.request;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elsavo.experience.ui.personauth.activities.ApprovedActivity;

public final class PersonAuthClickListener implements View.OnClickListener {

	public final TodoRequestFragment fragment;

	public PersonAuthClickListener(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
		Fragment fragment = this.fragment;

		Intent intent = new Intent(fragment.requireActivity(), ApprovedActivity.class);
		intent.putExtra("person_or_community", false);
		fragment.startActivity(intent);
	}
}
