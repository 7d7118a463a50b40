package app.experience.request.create.callbacks;

import java.io.File;

import app.global.CommonUtilities;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Runs after a successful capture. It reports the file through cameraLauncher with false, passes
 * it to compressImage, then reports it again with true.
 */
@b.o.j.a.e_2(c = "com.elsavo.experience.ui.request.create.fragment.CreateWoRequestFragment$cameraImagePickerResult$1$1", f = "CreateWoRequestFragment.kt", l = {}, m = "invokeSuspend")
public final class CameraImageSaveCoroutine extends b.o.j.a.h_2 implements b.q.a.p {
    public final CreateRequestFragment fragment;

    @Override
    public final Object f(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g.k.a.a.K3(result);
        CreateRequestFragment fragment = this.fragment;
        File file = fragment.imageFilePath;
        if (file != null) {
            // Keep the false call before compressImage and the true call after it. The two calls
            // bracket the compression of the same file.
            CreateRequestFragment.cameraLauncher(fragment, false, "Camera", file);
            CommonUtilities.Companion companion = CommonUtilities.Companion;
            // imageFilePath is read from the fragment again before each use rather than cached. A
            // null at any read ends in an exception.
            File file2 = this.fragment.imageFilePath;
            if (file2 != null) {
                File absoluteFile = file2.getAbsoluteFile();
                b.q.b.i_2.d(absoluteFile, "imageFilePath.absoluteFile");
                companion.compressImage(absoluteFile);
                File file3 = this.fragment.imageFilePath;
                if (file3 != null) {
                    String absolutePath = file3.getAbsolutePath();
                    b.q.b.i_2.d(absolutePath, "imageFilePath.absolutePath");
                    // The size result is discarded; only the call itself runs.
                    companion.getFileSizeMb(absolutePath);
                    CreateRequestFragment fragment2 = this.fragment;
                    File file4 = fragment2.imageFilePath;
                    if (file4 != null) {
                        CreateRequestFragment.cameraLauncher(fragment2, true, "Camera", file4);
                        return b.k_2.a;
                    }
                    b.q.b.i_2.m("imageFilePath");
                    throw null;
                }
                b.q.b.i_2.m("imageFilePath");
                throw null;
            }
            b.q.b.i_2.m("imageFilePath");
            throw null;
        }
        b.q.b.i_2.m("imageFilePath");
        throw null;
    }

    @Override
    public final b.o.d<b.k_2> a(Object value, b.o.d<?> completion) {
        // Each start gets a fresh instance bound to the same fragment. The value argument is not
        // used.
        return (b.o.d<b.k_2>) (b.o.d) new CameraImageSaveCoroutine(this.fragment, (b.o.d) completion);
    }

    public CameraImageSaveCoroutine(CreateRequestFragment createRequestFragment, b.o.d<? super CameraImageSaveCoroutine> completion) {
        super(2, (b.o.d) completion);
        this.fragment = createRequestFragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Creates the instance and runs its body at once with the unit value.
        return ((CameraImageSaveCoroutine) (Object) a(scope, (b.o.d) completion)).f(b.k_2.a);
    }
}
