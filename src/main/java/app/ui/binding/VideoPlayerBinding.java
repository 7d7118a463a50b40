package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.VideoEnabledWebView;

/**
 * Binds the video player screen, which includes the toolbar and no-internet layouts. There is no
 * error layout, so executeBindings(), hasPendingBindings() and invalidateAll() cover two included bindings.
 */
public class VideoPlayerBinding extends VideoBaseBinding {

    /**
     * Sized 11, like the slot array. Its entries put the toolbar in slot 3 and the no-internet
     * layout in slot 4, which are the slots the constructor casts to ToolbarBinding and
     * NoInternetBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);

    /**
     * Maps ids to slots 5 to 10; slots 0 to 4 are not listed here.
     */
    public static final SparseIntArray viewsWithIds;

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(1, new String[]{"request_toolbar"}, new int[]{3}, new int[]{R.layout.request_toolbar});
        includes.setIncludes(2, new String[]{"layout_no_internet"}, new int[]{4}, new int[]{R.layout.layout_no_internet});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_close, 5);
        viewsWithIds.put(R.id.nonVideoLayout, 6);
        viewsWithIds.put(R.id.webView, 7);
        viewsWithIds.put(R.id.progress_circular, 8);
        viewsWithIds.put(R.id.videoLayout, 9);
        viewsWithIds.put(R.id.videoLoading, 10);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is one more than the highest slot read, bindings[10].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                VideoPlayerBinding.includes, VideoPlayerBinding.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 equals the number of included layouts. Arguments follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, view, 2,
                (AppCompatImageButton) bindings[5],
                (NoInternetBinding) bindings[4],
                (LinearLayout) bindings[2],
                (RelativeLayout) bindings[6],
                (ProgressBar) bindings[8],
                (ToolbarBinding) bindings[3],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[9],
                (View) bindings[10],
                (VideoEnabledWebView) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Included bindings point back to this binding as their container.
        ViewDataBinding noInternet = this.noInternetLayout;
        if (noInternet != null) {
            setContainedBinding(noInternet);
        }
        this.linearContainer.setTag(null);
        ViewDataBinding toolbar = this.toolbarLayout;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.videoLayout.setTag(null);
        // Stores this binding on the root view under the R.id.dataBinding key.
        view.setTag(R.id.dataBinding, this);
        // Runs last, because it reaches the included bindings, which are linked to this binding
        // above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only this binding's flag is reset under the lock. The included bindings are called after
        // it is released.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.toolbarLayout.executePendingBindings();
        this.noInternetLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding's flag is nonzero or when either included binding's hasPendingBindings()
        // does. The toolbar is asked first, and the checks stop at the first true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag, then passes invalidateAll() on to both included bindings before requestRebind().
            this.dirtyFlags = 4L;
        }
        this.toolbarLayout.invalidateAll();
        this.noInternetLayout.invalidateAll();
        requestRebind();
    }

}
