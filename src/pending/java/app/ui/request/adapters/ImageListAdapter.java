package app.ui.request.adapters;

import android.content.Context;

import com.angussystems.connect100peachtree.R;

import app.global.BaseListAdapter;
import app.ui.binding.ImageDisplayBinding;
import g.d.a.b_2;
import g.d.a.e_2;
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
        e_2 requestBuilder = b_2.e(this.context).l();
        requestBuilder.J0 = str;
        requestBuilder.N0 = true;
        ((e_2) requestBuilder.G().b()).E(imageDisplayBinding.image);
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
