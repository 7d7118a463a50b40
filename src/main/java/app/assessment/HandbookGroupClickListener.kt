/*
 * Opens a handbook page when a group row is tapped, but only for groups with no children. Groups
 * with children are left to the list's own expand and collapse, since the listener returns false
 * in both cases.
 */
package app.assessment

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.home.HandbookActivity

class HandbookGroupClickListener(private val activity: HandbookActivity) :
    ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        id: Long
    ): Boolean {
        val a = activity
        val adapter = parent.expandableListAdapter
        if (adapter.getChildrenCount(groupPosition) < 1) {
            val tvHandbookParent: TextView = v.findViewById(R.id.tv_handbook_parent)!!
            // The tag must hold an Int page id; the cast throws otherwise.
            val pageId = tvHandbookParent.tag as Int
            a.viewModel.openHandbookPage(a, pageId)
        }

        // Return false as we are not handling the event.
        return false
    }
}
