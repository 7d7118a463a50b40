/*
 * Suspend lambda with no suspension points that calls ScannerCamera.resumeScanning once when run.
 * Both entry points end in that call: invokeSuspend after rethrowing any failed result passed to
 * it, and invoke directly without going through create. create returns a fresh instance for each
 * completion, so each launch gets its own state.
 */
package app.scan.qr;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elsavo.sdk.common.mlkit.CameraXUtilsKt$resumeQRScanning$1", f = "CameraXUtils.kt", l = {}, m = "invokeSuspend")
public final class ResumeScanningCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public ResumeScanningCoroutine(kotlin.coroutines.Continuation<? super ResumeScanningCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the exception carried by a failed Result, so resumeScanning is skipped when the
        // coroutine is resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        ScannerCamera.resumeScanning();
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        if (continuation != null) {
            continuation.getContext();
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(unit);
        ScannerCamera.resumeScanning();
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResumeScanningCoroutine((kotlin.coroutines.Continuation) completion);
    }
}
