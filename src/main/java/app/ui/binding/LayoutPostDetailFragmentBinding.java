/*
 * Gives typed access to the views of a post detail screen. They are an unavailable-message text, a
 * content container, title and two date texts, a view pager with a tab layout, and a web view for
 * the body. mapBindings fills slots 1 to 8 from sViewsWithIds and slot 0 with the root. The
 * private constructor then assigns each slot to its final field. The binding has no expressions,
 * so invalidateAll and executeBindings only move the dirty flag between 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.tabs.TabLayout;

public class LayoutPostDetailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView postUnavailable;

  @NonNull
  public final LinearLayout postContent;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final TextView postPublishDate;

  @NonNull
  public final TextView postUnpublishDate;

  @NonNull
  public final ViewPager postCarouselPager;

  @NonNull
  public final TabLayout postPageIndicator;

  @NonNull
  public final WebView postBodyWebView;

  /**
   * Each id's number is the array index the constructor reads it from. For example,
   * post_body_web_view sits at 8, the last slot below the count of 9.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.post_unavailable, 1);
    sViewsWithIds.put(R.id.post_content, 2);
    sViewsWithIds.put(R.id.post_title, 3);
    sViewsWithIds.put(R.id.post_publish_date, 4);
    sViewsWithIds.put(R.id.post_unpublish_date, 5);
    sViewsWithIds.put(R.id.post_carousel_pager, 6);
    sViewsWithIds.put(R.id.post_page_indicator, 7);
    sViewsWithIds.put(R.id.post_body_web_view, 8);
  }

  /**
   * Set to 1 by invalidateAll and 0 by executeBindings, and read by hasPendingBindings, always
   * under the binding's own lock.
   */
  public long mDirtyFlags = -1L;

  public LayoutPostDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private LayoutPostDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.postUnavailable = (TextView) bindings[1];
    this.postContent = (LinearLayout) bindings[2];
    this.postTitle = (TextView) bindings[3];
    this.postPublishDate = (TextView) bindings[4];
    this.postUnpublishDate = (TextView) bindings[5];
    this.postCarouselPager = (ViewPager) bindings[6];
    this.postPageIndicator = (TabLayout) bindings[7];
    this.postBodyWebView = (WebView) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Runs after the root's layout tag is cleared, linking the root to this binding instead.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only resets the flag, so calling executePendingBindings on this binding changes no view.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
