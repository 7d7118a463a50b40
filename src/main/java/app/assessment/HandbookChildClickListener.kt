/*
 * Opens the handbook page for a tapped child row. It takes the page id from the tag of the row's
 * child text view and passes it to the view model together with the activity.
 */
package app.assessment

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.home.HandbookActivity

class HandbookChildClickListener(private val activity: HandbookActivity) :
    ExpandableListView.OnChildClickListener {
    override fun onChildClick(
        parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int,
        id: Long
    ): Boolean {
        val a = activity
        val tvHandbookChild: TextView = v.findViewById(R.id.tv_handbook_child)!!
        val pageId = tvHandbookChild.tag as Int
        a.viewModel.openHandbookPage(a, pageId)

        //Return false as we are not handling the event.
        return false
    }
}
