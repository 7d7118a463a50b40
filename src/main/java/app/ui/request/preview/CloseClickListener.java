package app.ui.request.preview;

import android.app.Activity;
import android.view.View;

import com.elsavo.experience.ui.request.create.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

final public class CloseClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public CloseClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
       Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

}
