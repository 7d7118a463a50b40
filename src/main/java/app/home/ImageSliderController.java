/*
 * Drives an image carousel on a ViewPager. bind fills the pager with the post's images and
 * installs a gesture detector on it. A horizontal fling longer than swipeThreshold pixels moves
 * currentIndex one step forward or back and reports the new image to the listener. A confirmed
 * single tap reports the item's position. currentIndex is tracked here, apart from the pager's own
 * current page.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import com.elsavo.sdk.common.models.content.response.ContentInfo;

import java.util.List;

import app.adapters.CarouselAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ImageSliderController {

    public final Context context;
    public final ContentInfo data;
    public final int itemPosition;
    public final CarouselListener listener;
    /**
     * Minimum horizontal fling distance in pixels, fixed at 120 by the main constructor.
     */
    public final int swipeThreshold;
    public final ViewPager viewPager;

    /**
     * Index of the image last reported; starts at 0, and the swipe checks keep it between 0 and
     * the last image.
     */
    public int currentIndex;

    /**
     * Host callbacks; this class always passes an empty file path.
     */
    public interface CarouselListener {

        void onImageChanged(String fileId, String imageUrl, String postId, String filePath);

        void onImageTapped(int position);
    }

    public ImageSliderController(Context context, ViewPager viewPager, ContentInfo data, int itemPosition, CarouselListener listener) {
        this.context = context;
        this.viewPager = viewPager;
        this.data = data;
        this.itemPosition = itemPosition;
        this.listener = listener;
        this.swipeThreshold = 120;
    }

    public ImageSliderController(Context context, ViewPager viewPager, ContentInfo contentInfo, int itemPosition, CarouselListener carouselListener, int defaultsMask) {
        // When bit value 8 is set in defaultsMask, itemPosition is replaced by 0, e.g. mask 8
        // gives 0 and mask 0 keeps the passed position.
        this(context, viewPager, contentInfo, (defaultsMask & 8) != 0 ? 0 : itemPosition, carouselListener);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void bind() {
        // The holder lets the gesture listener read the list; it stays null when the post has no
        // images, which turns both swipe directions into no-ops.
        Ref.ObjectRef<List<ContentInfo.Image>> images = new Ref.ObjectRef<>();
        if (data.getImages() != null) {
            viewPager.setAdapter(new CarouselAdapter(context, data.getImages()));
            images.element = data.getImages();
        }

        GestureDetectorCompat tapGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Integer imageCount = null;
                Float backwardDistance = null;
                Float forwardDistance;

                // forwardDistance is start X minus end X, positive for a right-to-left fling; if
                // either event is null, checkNotNull throws.
                if (e1 == null) {
                    forwardDistance = null;
                } else {
                    float startX = e1.getX();
                    Float endX;
                    if (e2 == null) {
                        endX = null;
                    } else {
                        endX = e2.getX();
                    }
                    Intrinsics.checkNotNull(endX);
                    forwardDistance = startX - endX;
                }
                Intrinsics.checkNotNull(forwardDistance);

                // e.g. start 400 and end 200 give 200, above 120, so the fling counts as forward.
                if (forwardDistance > swipeThreshold) {
                    // Right to left swipe
                    List<ContentInfo.Image> imageList = images.element;
                    if (imageList != null) {
                        imageCount = imageList.size();
                    }
                    List<ContentInfo.Image> imagesObject = images.element;
                    // Advances only when not on the last image: with 3 images, indexes 0 and 1
                    // step up and index 2 stays.
                    if (imageCount != null && imagesObject != null && currentIndex != imageCount.intValue() - 1
                            && currentIndex < imageCount.intValue()) {
                        // Pre-increment, so the listener receives the newly reached image.
                        int index = ++currentIndex;
                        listener.onImageChanged(String.valueOf(imagesObject.get(index).getImageId()),
                                imagesObject.get(currentIndex).getUrl(), String.valueOf(data.getPostId()), "");
                    }
                } else {
                    // Any fling that fails the forward test is checked as left-to-right, end minus
                    // start, e.g. 100 to 300 gives 200.
                    if (e2 != null) {
                        backwardDistance = e2.getX() - e1.getX();
                    }
                    Intrinsics.checkNotNull(backwardDistance);
                    if (backwardDistance > swipeThreshold) {
                        List<ContentInfo.Image> imageList2 = images.element;
                        if (imageList2 != null) {
                            int index = currentIndex;
                            // At the first image a backward fling changes nothing.
                            if (index > 0) {
                                index--;
                                currentIndex = index;
                                listener.onImageChanged(String.valueOf(imageList2.get(index).getImageId()),
                                        imageList2.get(currentIndex).getUrl(),
                                        String.valueOf(data.getPostId()), "");
                            }
                        }
                    }
                }
                // False in every case, so the fling is never reported as consumed.
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Reports this carousel's fixed item position, not the current image index.
                listener.onImageTapped(itemPosition);
                return super.onSingleTapConfirmed(e);
            }
        });

        // Replaces any touch listener already set on the pager.
        viewPager.setOnTouchListener(new GestureTouchListener(tapGestureDetector));
    }
}
