package app.experience.request.create.callbacks;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.global.CommonUtilities;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Copies the picked gallery image into imageFilePath and reports it through cameraLauncher around
 * compressImage. It then appends the file's path to imagePaths.
 */
@b.o.j.a.e_2(c = "com.elsavo.experience.ui.request.create.fragment.CreateWoRequestFragment$galleryImagePickerResult$1$1", f = "CreateWoRequestFragment.kt", l = {}, m = "invokeSuspend")
public final class GalleryImageCopyCoroutine extends b.o.j.a.h_2 implements b.q.a.p {
    public final f.a.f.a activityResult;
    public final CreateRequestFragment fragment;

    @Override
    public final Object f(Object result) {
        try {
            Object data;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            g.k.a.a.K3(result);
            Intent intent = this.activityResult.f0;
            if (intent == null || (data = intent.getData()) == null) {
                data = "";
            }
            CreateRequestFragment fragment = this.fragment;
            int pendingCount = CreateRequestFragment.pendingCount;
            // The stream may be null here. The copy then stops at its first read in
            // StreamReadTask.
            InputStream openInputStream = fragment.f1().getContentResolver().openInputStream(Uri.parse(String.valueOf(data)));
            File file = this.fragment.imageFilePath;
            if (file != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsoluteFile());
                // The copy uses 1024-byte chunks, and each write uses bytesRead so a short last
                // read writes only its own bytes. For example, 2500 bytes are copied as 1024 +
                // 1024 + 452.
                byte[] buffer = new byte[1024];
                b.q.b.u bytesRead = new b.q.b.u();
                StreamReadTask streamReadTask = new StreamReadTask(bytesRead, openInputStream, buffer);
                while (streamReadTask.invoke().intValue() != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead.e0);
                }
                // These closes are reached only after the loop sees end of stream.
                fileOutputStream.close();
                if (openInputStream != null) {
                    openInputStream.close();
                }
                File file2 = this.fragment.imageFilePath;
                if (file2 != null) {
                    // The gallery copy follows the same false, compress, true order as the camera
                    // path, tagged "Gallery".
                    CreateRequestFragment.cameraLauncher(this.fragment, false, "Gallery", file2);
                    CommonUtilities.Companion companion = CommonUtilities.Companion;
                    File absoluteFile = file2.getAbsoluteFile();
                    b.q.b.i_2.d(absoluteFile, "fileGallery.absoluteFile");
                    companion.compressImage(absoluteFile);
                    CreateRequestFragment.cameraLauncher(this.fragment, true, "Gallery", file2);
                    // The result is the outcome of the list add, or null when imagePaths is null.
                    Boolean added = null;
                    List<String> list = this.fragment.imagePaths;
                    if (list != null) {
                        String absolutePath = file2.getAbsolutePath();
                        b.q.b.i_2.d(absolutePath, "fileGallery.absolutePath");
                        added = list.add(absolutePath);
                    }
                    return added;
                }
                b.q.b.i_2.m("imageFilePath");
                throw null;
            }
            b.q.b.i_2.m("imageFilePath");
            throw null;
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final b.o.d<b.k_2> a(Object value, b.o.d<?> completion) {
        // Each start gets a fresh instance carrying the same activity result and fragment.
        return (b.o.d<b.k_2>) (b.o.d) new GalleryImageCopyCoroutine(this.activityResult, this.fragment, (b.o.d) completion);
    }

    public GalleryImageCopyCoroutine(f.a.f.a activityResult, CreateRequestFragment createRequestFragment, b.o.d<? super GalleryImageCopyCoroutine> completion) {
        super(2, (b.o.d) completion);
        this.activityResult = activityResult;
        this.fragment = createRequestFragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((GalleryImageCopyCoroutine) (Object) a(scope, (b.o.d) completion)).f(b.k_2.a);
    }

    // Rethrows a checked exception without declaring it, as the Kotlin source does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
