/*
 * Fills in HighlightsItemBinding for a concrete layout by walking the inflated view tree once.
 * Each view with a known id goes into a fixed array slot, and the slots are passed to the parent
 * constructor. No bound variables are declared, so the dirty flag only records whether a rebind is
 * pending, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class HomeHighlightsItemBinding extends HighlightsItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to array slots; slot 0 is left for the root, so the ids take slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rhi_title_tv, 1);
    sViewsWithIds.put(R.id.rhi_date_tv, 2);
    sViewsWithIds.put(R.id.placeholder_view, 3);
    sViewsWithIds.put(R.id.content_view, 4);
    sViewsWithIds.put(R.id.carousel_pager, 5);
    sViewsWithIds.put(R.id.overlay_view, 6);
    sViewsWithIds.put(R.id.indicator_group, 7);
    sViewsWithIds.put(R.id.rhi_highlights_indicator, 8);
    sViewsWithIds.put(R.id.event_view, 9);
    sViewsWithIds.put(R.id.rhi_edit_btn, 10);
    sViewsWithIds.put(R.id.rhi_view_edit_btn, 11);
    sViewsWithIds.put(R.id.rhi_remove_btn, 12);
  }

  public long mDirtyFlags = -1L;

  public HomeHighlightsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 13 slots, the root plus twelve mapped ids. A slot left unfilled casts to null, and
    // a view of another type throws ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private HomeHighlightsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (ViewPager) bindings[5]
        , (View) bindings[6]
        , (LinearLayout) bindings[7]
        , (TabLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (MaterialButton) bindings[10]
        , (MaterialButton) bindings[11]
        , (MaterialButton) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    // Runs after the root's tag has been cleared and attaches this binding to the root view, so
    // the binding can later be found from that view.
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
