/*
 * Binds the post detail screen into PostDetailBinding: an included toolbar; the unavailable,
 * empty-state and content layouts; an included highlight item; the event layout with three
 * response buttons; a web view; and three action buttons. The toolbar and highlight item are child
 * bindings, and this binding's invalidation, pending check and execution each pass to both,
 * toolbar first.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class ActivityPostDetailBinding extends PostDetailBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fourteen slots, 0 to 13, are used: the root at 0, request_toolbar at 1, home_highlights_item
    // at 2, and the eleven id-mapped views at 3 to 13.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "home_highlights_item"},
        new int[] {1, 2},
        new int[] {R.layout.request_toolbar, R.layout.home_highlights_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.unavailable_layout, 3);
    sViewsWithIds.put(R.id.empty_state_layout, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.event_layout, 6);
    sViewsWithIds.put(R.id.going, 7);
    sViewsWithIds.put(R.id.maybe, 8);
    sViewsWithIds.put(R.id.not_going, 9);
    sViewsWithIds.put(R.id.web_view, 10);
    sViewsWithIds.put(R.id.primary_action_button, 11);
    sViewsWithIds.put(R.id.secondary_action_button, 12);
    sViewsWithIds.put(R.id.tertiary_action_button, 13);
  }

  public long mDirtyFlags = -1L;

  public ActivityPostDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityPostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, so slots are taken out of order: the toolbar from 1,
    // three layouts from 3 to 5, the highlight item from 2, then 6 to 13.
    super(bindingComponent, root, 2
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (HighlightsItemBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[9]
        , (WebView) bindings[10]
        , (MaterialButton) bindings[11]
        , (MaterialButton) bindings[12]
        , (MaterialButton) bindings[13]
        );
    ((View) bindings[0]).setTag(null);
    // Both includes are made children of this binding, so their rebind requests come back through
    // it.
    setContainedBinding(this.toolbarLayout);
    setContainedBinding(this.highlightItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is 1 shifted by the local field count of 2 passed to super.
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    highlightItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (highlightItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(highlightItem);
  }
}
