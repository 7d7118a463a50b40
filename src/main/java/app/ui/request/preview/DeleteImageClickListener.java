package app.ui.request.preview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsavo.experience.ui.request.create.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

final public class DeleteImageClickListener implements View.OnClickListener {
    public final String data;
    public final PreviewActivity activity;

    public DeleteImageClickListener(String str, PreviewActivity previewActivity) {
        this.data = str;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        String str = this.data;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(str, "$data");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent();
        intent.putExtra("deleted_image", str);
        activity.setResult(-1, intent);
        activity.finish();

    }

}
