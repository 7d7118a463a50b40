/*
 * Handles the camera activity result. On success it records the captured file's absolute path in
 * the fragment's image list, compresses that file synchronously and then refreshes the attachment
 * views. Any other result code leaves the list and the file untouched. Because compression runs
 * through runBlocking on the calling thread, the callback returns only after the coroutine
 * finishes.
 */
package app.experience.request.create.callbacks;

import java.io.File;
import java.util.List;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class CameraResultHandler implements ActivityResultCallback {
    public final CreateRequestFragment fragment;


    @Override
    public final void onActivityResult(Object value) {
        CreateRequestFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) value;
        int pendingCount = CreateRequestFragment.pendingCount;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; a cancelled capture (0) skips every step below.
        if (result.getResultCode() == -1) {
            List<String> list = fragment.getImagesUri();
            // A null list skips recording the path, but compression and the visibility update
            // still run.
            if (list != null) {
                File file = fragment.imageFilePath;
                if (file != null) {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "imageFilePath.absolutePath");
                    list.add(absolutePath);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageFilePath");
                    throw null;
                }
            }
            try {
                // Waits for CameraImageSaveCoroutine to finish, so the view update below runs
                // after compression.
                kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CameraImageSaveCoroutine(fragment, null));
            } catch (InterruptedException thrown) {
                // An interrupted wait escapes the callback as an undeclared checked exception.
                throw sneakyThrow(thrown);
            }
            // Runs after the path is added, so the attachment views see the new image in the list.
            fragment.updateImageAttachmentVisibility();
        }
    }

    public CameraResultHandler(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }

    // Rethrows a checked exception without declaring it, as the Kotlin source does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
