/*
 * Runs a stored Boolean-returning block as a two-argument suspend lambda. create copies the block
 * into a new instance bound to a given continuation, and both invoke and invokeSuspend run the
 * block synchronously and return its value without ever suspending.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.elsavo.sdk.common.coroutines.CoroutineUseCase$withContextIo$2", f = "CoroutineUseCase.kt", l = {}, m = "invokeSuspend")
public final class IoBlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set once by the constructor and passed on to every copy that create makes.
    public final kotlin.jvm.functions.Function0<Boolean> block;

    public IoBlockRunner(kotlin.jvm.functions.Function0<Boolean> block, Continuation<? super IoBlockRunner> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the completion continuation.
        super(2, (Continuation) continuation);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the continuation differs between copies.
        return (Continuation<Unit>) (Continuation) new IoBlockRunner(block, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj1;
        kotlin.jvm.functions.Function0<Boolean> block = this.block;
        // The context is read and discarded, so a null completion just skips this call.
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failed result, so this check cannot throw here.
        kotlin.ResultKt.throwOnFailure(unit);
        // Returns the block's value as is; invokeSuspend below does the same, so both entry points behave
        // alike.
        return block.invoke();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, so the block runs only after a
        // successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        return block.invoke();
    }
}
