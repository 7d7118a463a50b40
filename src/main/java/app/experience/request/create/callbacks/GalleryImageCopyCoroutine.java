/*
 * Copies an image picked from the gallery into the fragment's imageFilePath, compresses it there
 * and appends its absolute path to the fragment's image list. The content URI comes from the
 * activity result's intent. StreamReadTask drains the content-resolver stream in 1024-byte reads
 * into a FileOutputStream, and both streams are closed before compression starts. The body never
 * suspends, so invoke runs create and invokeSuspend to completion. It returns the Boolean from the
 * list add, or null when the list is null. imageFilePath must be set, and an IOException escapes
 * unchecked.
 */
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
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elsavo.experience.ui.request.create.fragment.CreateWoRequestFragment$galleryImagePickerResult$1$1", f = "CreateWoRequestFragment.kt", l = {}, m = "invokeSuspend")
public final class GalleryImageCopyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Result delivered by the gallery picker; its intent data holds the chosen content URI.
    public final androidx.activity.result.ActivityResult activityResult;
    public final CreateRequestFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object data;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Intent intent = this.activityResult.getData();
            // A missing intent or URI falls back to an empty string, which is still parsed and
            // passed to openInputStream.
            if (intent == null || (data = intent.getData()) == null) {
                data = "";
            }
            CreateRequestFragment fragment = this.fragment;
            int pendingCount = CreateRequestFragment.pendingCount;
            // If this stream is null, the first StreamReadTask call throws from its null check.
            InputStream openInputStream = fragment.requireActivity().getContentResolver().openInputStream(Uri.parse(String.valueOf(data)));
            File file = this.fragment.imageFilePath;
            if (file != null) {
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file.getAbsoluteFile());
                    // Each read fills at most 1024 bytes. For example, a 2500-byte image is
                    // written as 1024, 1024 and 452 bytes, and then read returns -1.
                    byte[] buffer = new byte[1024];
                    kotlin.jvm.internal.Ref.IntRef bytesRead = new kotlin.jvm.internal.Ref.IntRef();
                    StreamReadTask streamReadTask = new StreamReadTask(bytesRead, openInputStream, buffer);
                    // The task returns the same count it stores in bytesRead, so the loop test and
                    // the write length always agree.
                    while (streamReadTask.invoke().intValue() != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead.element);
                    }
                } finally {
                    // These closes run whether or not the copy completes.
                    try {
                        // Because of the nested finally, the input stream is still closed if
                        // closing the output stream throws.
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } finally {
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                    }
                }
                File file2 = this.fragment.imageFilePath;
                if (file2 != null) {
                    // Logs the copied file with the flag false before compression and again with
                    // true after it.
                    CreateRequestFragment.Companion.logCompression(false, "Gallery", file2);
                    CommonUtilities.Companion companion = CommonUtilities.Companion;
                    File absoluteFile = file2.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "fileGallery.absoluteFile");
                    // Runs only after the output stream is closed, so compression sees the fully
                    // copied file.
                    companion.compressImage(absoluteFile);
                    CreateRequestFragment.Companion.logCompression(true, "Gallery", file2);
                    Boolean added = null;
                    List<String> list = this.fragment.getImagesUri();
                    if (list != null) {
                        String absolutePath = file2.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "fileGallery.absolutePath");
                        // This Boolean becomes the coroutine's result. A null list leaves it null,
                        // yet the file is still copied and compressed.
                        added = list.add(absolutePath);
                    }
                    return added;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageFilePath");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageFilePath");
            throw null;
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each start gets a new instance bound to the same picker result and fragment; the value
        // argument is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GalleryImageCopyCoroutine(this.activityResult, this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    public GalleryImageCopyCoroutine(androidx.activity.result.ActivityResult activityResult, CreateRequestFragment createRequestFragment, kotlin.coroutines.Continuation<? super GalleryImageCopyCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activityResult = activityResult;
        this.fragment = createRequestFragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((GalleryImageCopyCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it, as the Kotlin source does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
