package app.ui.request.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final public class ImageItemClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final String item;

    public ImageItemClickListener(ImageListAdapter adapter, String str) {
        this.adapter = adapter;
        this.item = str;
    }

    @Override
    public final void onClick(View view) {
       ImageListAdapter adapter2 = this.adapter;
        String item2 = this.item;
        Intrinsics.checkNotNullParameter(adapter2, "this$0");
        Intrinsics.checkNotNullParameter(item2, "$listItem");
        adapter2.listener.onItemClick(item2);

    }

}
