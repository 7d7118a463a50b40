package app.experience.request.create.callbacks;

import java.io.File;
import java.util.List;

public final class CameraResultHandler implements f.a.f.b_2 {
    public final CreateRequestFragment fragment;


    @Override
    public final void a(Object value) {
        CreateRequestFragment fragment = this.fragment;
        f.a.f.a result = (f.a.f.a) value;
        int pendingCount = CreateRequestFragment.pendingCount;
        b.q.b.i_2.e(fragment, "this$0");
        b.q.b.i_2.e(result, "result");
        // -1 is Activity.RESULT_OK. A cancelled capture records nothing and starts no save.
        if (result.e0 == -1) {
            List<String> list = fragment.imagePaths;
            // A null imagePaths skips recording the path, but the save coroutine and list refresh
            // still run.
            if (list != null) {
                File file = fragment.imageFilePath;
                if (file != null) {
                    String absolutePath = file.getAbsolutePath();
                    b.q.b.i_2.d(absolutePath, "imageFilePath.absolutePath");
                    list.add(absolutePath);
                } else {
                    // If imageFilePath is null here, this branch never returns normally.
                    b.q.b.i_2.m("imageFilePath");
                    throw null;
                }
            }
            // The save is started before refreshImageList runs, so the refreshed list need not
            // reflect the compressed file.
            b.a.a.a.t0.m.h1.c.W1(null, new CameraImageSaveCoroutine(fragment, null), 1, null);
            fragment.refreshImageList();
        }
    }

    public CameraResultHandler(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }
}
