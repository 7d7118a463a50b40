package app.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.PagerAdapter
import app.env.switcher.ImageLoadListener
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.content.response.ContentInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.roundToInt

/**
 *
 *  ViewPager PagerAdapter to slide images in the carousel
 */
class CarouselAdapter(aAontext: Context, var images: List<ContentInfo.Image?>?): PagerAdapter() {

    var context: Context? = aAontext

    /**
     * images must not be null. An empty list still yields one page so the error drawable shows in
     * place of a carousel.
     */
    override fun getCount(): Int {
        // check if the list contains any images, return 1 if empty otherwise the number of image objects
        return  if (images!!.size == 0) {
            1
        } else {
            images!!.size
        }
    }

    /**
     * Each page's key object is the view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // inflate the the image_view holder for each of the image items
        val view = LayoutInflater.from(context).inflate(R.layout.carousel_item, container, false) as ViewGroup
        val mImageView: ImageView
        val mProgressCircular: ProgressBar?
        mImageView = view.findViewById(R.id.item_image_view)
        mProgressCircular = view.findViewById(R.id.progress_circular)

        var height: Int

        val params = mImageView.layoutParams
        val displaymetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels
        // the image height follows a 2.39 aspect ratio of the screen width
        val ratio = 2.39
        // The height is width divided by 2.39, so a 1080 px wide screen gives 1080 / 2.39 = 451.9,
        // which rounds to 452 px.
        height = (width / ratio).roundToInt()
        params.height = height

        // if passed images are absent provide an empty string and let the glide no_image_err kick in
        val image = if (images!!.isNotEmpty()) {
            images!![position]?.url ?: ""

        } else {
            ""
        }
        mProgressCircular?.visibility = View.VISIBLE
        val requestManager = Glide.with(context!!)
        if ((image as Any) is Bitmap) {
            requestManager.asBitmap()
        }
        requestManager
            .load(image)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(AppCompatResources.getDrawable(context!!, R.drawable.no_image_err))
            .listener(ImageLoadListener(mProgressCircular))
            .centerCrop()
            .into(mImageView)

        // The page must be attached to the container before its view is returned as the key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the same view instantiateItem added and returned.
        container.removeView(`object` as View)
    }
}
