/*
 * Glide request listener that hides an optional progress bar once an image load ends, whether the
 * load failed or succeeded.
 */
package app.env.switcher;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ProgressBar progressBar;

    public ImageLoadListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Returning false lets Glide continue its normal failure handling, such as showing an
        // error placeholder if one is set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Returning false lets Glide set the drawable on the target itself. This listener only
        // touches the progress bar.
        return false;
    }
}
