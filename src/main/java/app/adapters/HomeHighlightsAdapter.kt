package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.global.BaseListAdapter
import app.home.ImageSliderController
import app.ui.binding.HighlightsItemBinding
import app.ui.callbacks.ContentActionListener
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.content.response.ContentInfo
import java.text.SimpleDateFormat

/**
 *
 *  A binding RecyclerView adapter based on BaseListAdapter that binds the
 *  Items in the Home Highlights RecyclerView
 */
class HomeHighlightsAdapter(
    contextIn: Context,
    private val clickListener: ContentActionListener,
    private val visibility: Int,
) : BaseListAdapter<ContentInfo, HighlightsItemBinding>(),
    ImageSliderController.CarouselListener {

    private val context: Context = contextIn

    // the title colors of a freshly inflated row, restored for non-highlighted items
    private var defaultTitleColors: ColorStateList? = null

    // the click listener under the name the row button listeners read
    @JvmField
    val listener: ContentActionListener = clickListener

    /**
     *
     * Provide the containers for the list of items in the recyclerView  and bind the highlights to these
     * containers
     */
    override fun bindItem(listItem: ContentInfo, dataBinding: HighlightsItemBinding, position: Int) {

        dataBinding.rhiTitleTv.text = listItem.title
        if (defaultTitleColors == null) defaultTitleColors = dataBinding.rhiTitleTv.textColors
        listItem.createdAt?.let { date ->
            //set the date using the SimpleDateFormat class to get the human readable format
          dataBinding.rhiDateTv.text = SimpleDateFormat("MMMM dd, yyyy").format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").parse(date))
        }
        if (listItem.highlight == true) {
            //If the highlight property is true then set the title text color to the tertiary font color
            dataBinding.rhiTitleTv.setTextColor(ContextCompat.getColor(context,R.color.tertiary_font_color))
        } else {
            defaultTitleColors?.let { dataBinding.rhiTitleTv.setTextColor(it) }
        }

        // A new controller is bound to the pager on every bind, so recycled rows get this item's
        // images.
        ImageSliderController(context, dataBinding.carouselPager, listItem, position, this).bind()

        dataBinding.rhiHighlightsIndicator.setupWithViewPager(dataBinding.carouselPager, true)

        //Hide or show the indicator of the  carousel at the bottom of the highlight title
        if (listItem.images!!.size > 1) {
            dataBinding.rhiHighlightsIndicator.visibility = View.VISIBLE
        } else {
            dataBinding.rhiHighlightsIndicator.visibility = View.INVISIBLE
        }

        //View and Edit Item
        dataBinding.rhiRemoveBtn.setOnClickListener(ItemRemoveClickListener(this, position, listItem))
        dataBinding.rhiEditBtn.setOnClickListener(ItemViewClickListener(this, position, listItem))
        dataBinding.rhiViewEditBtn.setOnClickListener(ItemEditClickListener(this, position, listItem))

        // The buttons keep their listeners but are disabled, so taps on them are not delivered.
        dataBinding.rhiRemoveBtn.isEnabled = false
        dataBinding.rhiEditBtn.isEnabled = false
        dataBinding.rhiViewEditBtn.isEnabled = false

        // All three buttons take the visibility passed to the constructor.
        dataBinding.rhiRemoveBtn.visibility = visibility
        dataBinding.rhiEditBtn.visibility = visibility
        dataBinding.rhiViewEditBtn.visibility = visibility


    }

    /**
     *
     * Handler to inject the click action give back to Owning PAge
     */
    override fun onTitleClick(listItem: ContentInfo, position: Int) {
        // The "Title" and "Image" strings tell the listener which part of the item was tapped.
        clickListener.onContentAction(position, listItem, "Title")
    }

    /**
     * Handler to inject the click action give back to Owning PAge
     */
     override fun onImageTapped(position: Int) {
        // items must be set and position in range, or this throws.
        clickListener.onContentAction(position, items!![position],
            "Image")
    }

    /**
     *
     * Nothing to do when the carousel image changes
     */
    override fun onImageChanged(
        imageUrl: String?,
        createdBy: String?,
        createdFor: String?,
        createdAt: String?,
    ) {

    }

    /**
     *
     * Get the layout for the items in the list of RecyclerView
     */
    override fun getLayoutId(): Int {
        return R.layout.home_highlights_item
    }
}
