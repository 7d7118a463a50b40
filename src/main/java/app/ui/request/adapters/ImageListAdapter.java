package app.ui.request.adapters;

import android.content.Context;

import com.angussystems.connect100peachtree.R;

import app.global.BaseListAdapter;
import app.ui.binding.ImageDisplayBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ImageListAdapter extends BaseListAdapter {
    public final Context context;
    public final ImageSelectionListener listener;

    public interface ImageSelectionListener {
        void onItemClick(String item);
    }

    public ImageListAdapter(Context activityContext, ImageSelectionListener listener) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = activityContext;
        this.listener = listener;
    }

    @Override
    public void bindItem(Object obj, Object obj2, int i) {
        String str = (String) obj;
        ImageDisplayBinding imageDisplayBinding = (ImageDisplayBinding) obj2;
        Intrinsics.checkNotNullParameter(str, "listItem");
        Intrinsics.checkNotNullParameter(imageDisplayBinding, "dataBinding");
        RequestBuilder requestBuilder = Glide.with(this.context).asDrawable().load((Object) str);
        ((RequestBuilder) requestBuilder.dontAnimate().centerCrop()).into(imageDisplayBinding.image);
        imageDisplayBinding.image.setOnClickListener(new ImageItemClickListener(this, str));

    }

    @Override
    public void onListItemClick(Object item, int i) {
        Intrinsics.checkNotNullParameter((String) item, "listItem");
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_display;
    }
}
