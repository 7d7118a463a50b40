/*
 * Feeds an ExpandableListView from the handbook pages in groups, with each page as a group row and
 * its children as child rows. Both view methods reuse a recycled row through a holder kept in its
 * tag, fill in the title and put the page or child id on the title's tag. The group row also
 * rotates an arrow to show whether it is expanded.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.experience.response.Handbook

/**
 * Expandable list adapter to display the pages of a handbook
 *
 */
class HandbookAdapter(context: Context) : BaseExpandableListAdapter() {

    /**
     * Set by the owner; while it is null the list shows no groups at all.
     */
    @JvmField
    var groups: List<Handbook.Page>? = null

    var context: Context? = context

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Returns null when groups or the page's children are null, but an index past the end of
     * either list throws from List.get.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Handbook.Page.Children? {
            return   groups?.get(groupPosition)?.children?.get(childPosition)
    }

    /**
     * Ids are plain positions, so an id only stays tied to the same child while the order of
     * children doesn't change.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * A page whose children are null counts as having none, which getGroupView uses to hide the
     * arrow.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return groups?.get(groupPosition)?.children?.size ?: 0
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View? {

        val childHolder: ChildViewHolder
        var convertView = convertView
        // Only a new row is inflated and looked up; a recycled row already carries its
        // ChildViewHolder in its tag.
        if (convertView == null) {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.layout_handbook_child, null)

            childHolder = ChildViewHolder()

            childHolder.title = convertView?.findViewById(R.id.tv_handbook_child)

            convertView?.tag = childHolder

        } else {
            childHolder = convertView.tag as ChildViewHolder
        }

        childHolder.title?.text = getChild(groupPosition, childPosition)?.title

        // The title's tag holds the child's id, or null when the child or its id is missing.
        childHolder.title?.tag = getChild(groupPosition, childPosition)?.id
        return convertView
    }

    override fun getGroup(groupPosition: Int): Handbook.Page? {
        return groups?.get(groupPosition)
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return groups?.size ?: 0
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View? {

        val groupHolder: GroupViewHolder
        var convertView = convertView
        if (convertView == null) {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.layout_handbook_parent, null)

            groupHolder = GroupViewHolder()

            val mGroupName = convertView?.findViewById<TextView>(R.id.tv_handbook_parent)
            val mIndicator = convertView?.findViewById<ImageView>(R.id.iv_indicator)

            groupHolder.title = mGroupName
            groupHolder.indicator = mIndicator

            convertView?.tag = groupHolder

        } else {
            groupHolder = convertView.tag as GroupViewHolder
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so titles line up whether or not a
        // page has children.
        if (getChildrenCount(groupPosition) == 0 ) {
            groupHolder.indicator?.visibility = View.INVISIBLE
        } else {
            groupHolder.indicator?.visibility = View.VISIBLE
        }

        groupHolder.title?.text = getGroup(groupPosition)?.title

        groupHolder.title?.tag = getGroup(groupPosition)?.id

        val indicator = groupHolder.indicator
        // This runs on every bind, so a recycled row animates from whatever rotation it last had
        // to 90 degrees when expanded or 0 when collapsed.
        animateIndicator(indicator, if (isExpanded) 90F else 0F)

        return convertView
    }



    fun animateIndicator (view: ImageView?, rotation: Float) {
        // Each call starts a 200 ms rotation to the absolute angle given; a view already at that
        // angle does not visibly move.
        view?.animate()?.rotation(rotation)?.setDuration(200)?.start()
    }

    class GroupViewHolder {
        var title: TextView? = null
        var indicator: ImageView? = null
    }

    class ChildViewHolder {
        var title: TextView? = null
    }
}
