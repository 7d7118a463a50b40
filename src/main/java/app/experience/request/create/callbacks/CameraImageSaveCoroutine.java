/*
 * Compresses, in one blocking pass after a camera capture, the photo already written to the
 * fragment's imageFilePath, and logs the file before and after. CameraResultHandler builds it and
 * hands it to runBlocking, which calls create and then invokeSuspend. invoke makes the same two
 * calls directly. The body never suspends, so it finishes in one pass and returns Unit.
 * imageFilePath is read again before each step, and a null at any read throws an
 * uninitialized-property exception.
 */
package app.experience.request.create.callbacks;

import java.io.File;

import app.global.CommonUtilities;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elsavo.experience.ui.request.create.fragment.CreateWoRequestFragment$cameraImagePickerResult$1$1", f = "CreateWoRequestFragment.kt", l = {}, m = "invokeSuspend")
public final class CameraImageSaveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Fragment whose imageFilePath supplies the file to compress; the handler that starts this
    // coroutine shares it.
    public final CreateRequestFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before work starts; on first entry
        // the result is Unit.
        kotlin.ResultKt.throwOnFailure(result);
        CreateRequestFragment fragment = this.fragment;
        File file = fragment.imageFilePath;
        if (file != null) {
            // Logs with the flag false before compression, so the later log with the flag true can
            // be compared with it.
            CreateRequestFragment.Companion.logCompression(false, "Camera", file);
            CommonUtilities.Companion companion = CommonUtilities.Companion;
            File file2 = this.fragment.imageFilePath;
            if (file2 != null) {
                File absoluteFile = file2.getAbsoluteFile();
                Intrinsics.checkNotNullExpressionValue(absoluteFile, "imageFilePath.absoluteFile");
                // The return value is ignored, so the size read and log below only see a change if
                // compressImage writes its output back to this same path.
                companion.compressImage(absoluteFile);
                File file3 = this.fragment.imageFilePath;
                if (file3 != null) {
                    String absolutePath = file3.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "imageFilePath.absolutePath");
                    companion.getFileSizeMb(absolutePath);
                    CreateRequestFragment fragment2 = this.fragment;
                    File file4 = fragment2.imageFilePath;
                    if (file4 != null) {
                        // Logs again after compression with the flag true and the same "Camera"
                        // tag.
                        CreateRequestFragment.Companion.logCompression(true, "Camera", file4);
                        return kotlin.Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("imageFilePath");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageFilePath");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageFilePath");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageFilePath");
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each start gets a new instance bound to the same fragment; the value argument is
        // ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CameraImageSaveCoroutine(this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    public CameraImageSaveCoroutine(CreateRequestFragment createRequestFragment, kotlin.coroutines.Continuation<? super CameraImageSaveCoroutine> completion) {
        // Arity 2 matches the two-argument Function2 signature that invoke implements.
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = createRequestFragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CameraImageSaveCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
