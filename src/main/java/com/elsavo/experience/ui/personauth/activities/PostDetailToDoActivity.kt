/*
 * Shows PostDetailFragment for the ids taken from the "post_id" and "community_id" extras, and
 * finishes on back instead of popping that fragment.
 */
package com.elsavo.experience.ui.personauth.activities

import android.os.Bundle
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.approvals.view.PostDetailFragment

class PostDetailToDoActivity : AsglBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)

        clearPendingSelections()

        // Either extra may be null, and both are handed to the fragment unchanged.
        // clearPendingSelections has already run before the fragment is created.
        val postId: String? = intent.getStringExtra("post_id")
        val commId: String? = intent.getStringExtra("community_id")

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, PostDetailFragment(postId, commId))
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        finish()
    }
}
