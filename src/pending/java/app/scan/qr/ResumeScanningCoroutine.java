package app.scan.qr;

import b.q.a.l_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@b.o.j.a.e_2(c = "com.elsavo.sdk.common.mlkit.CameraXUtilsKt$resumeQRScanning$1", f = "CameraXUtils.kt", l = {}, m = "invokeSuspend")
public final class ResumeScanningCoroutine extends b.o.j.a.h_2 implements l_2 {
    public ResumeScanningCoroutine(b.o.d<? super ResumeScanningCoroutine> continuation) {
        super(1, (b.o.d) continuation);
    }

    // The body has no suspension points, so it always finishes in a single call.
    @Override
    public final Object f(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g.k.a.a.K3(obj);
        CameraXUtilsKt.resumeScanning();
        return b.k_2.a;
    }

    @Override // b.q.a.l_2
    public Object invoke(Object obj) {
        b.o.d continuation = (b.o.d) obj;
        if (continuation != null) {
            continuation.c();
        }
        b.k_2 unit = b.k_2.a;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g.k.a.a.K3(unit);
        CameraXUtilsKt.resumeScanning();
        return unit;
    }

    @Override
    public final b.o.d<b.k_2> b(b.o.d<?> completion) {
        return (b.o.d<b.k_2>) (b.o.d) new ResumeScanningCoroutine((b.o.d) completion);
    }
}
