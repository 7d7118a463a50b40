/*
 * A coroutine state machine that makes one suspending call to GenerateQrCodeKt.generateQRCode and
 * then finishes with Unit. Each launch goes through invoke, which uses create to build a fresh
 * instance carrying the same text, size and onResult. That instance then runs invokeSuspend from
 * label 0. The label field records whether the call has already been made, so a resumption
 * continues after the call instead of repeating it.
 */
package app.global;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs generateQRCode(text, size, onResult); onResult gets the finished bitmap.
 */
public final class GenerateQrCodeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final int size;
    public final Function1 onResult;
    /**
     * Current state: 0 before the call and 1 once it has been made; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public GenerateQrCodeContinuation(String text, int size, Function1 onResult, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.text = text;
        this.size = size;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The scope passed as value is not kept; only the captured arguments carry over.
        return new GenerateQrCodeContinuation(text, size, onResult, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Building a new instance on each invoke makes every run start with label 0.
        return ((GenerateQrCodeContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                // Rethrows the failure if the start value carries one.
                ResultKt.throwOnFailure(result);
                // Set before the call so that resuming after a suspension enters case 1 and does
                // not draw the bitmap again.
                label = 1;
                // Suspends while the bitmap is drawn; the coroutine then resumes at case 1.
                if (GenerateQrCodeKt.generateQRCode(text, size, onResult, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                // The call finished without suspending, so the coroutine completes now.
                return Unit.INSTANCE;
            case 1:
                // Resumed after the suspension; the bitmap has already gone to onResult, so only a
                // failure needs handling.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
