/*
 * Wraps a boolean-returning function as a two-argument Kotlin suspend lambda, so coroutine code
 * can run it as a block and get its result. create builds a fresh instance bound to the given
 * continuation, and invoke chains create and invokeSuspend. invokeSuspend rethrows a failed
 * incoming result, then calls the function once and returns its value. The block does not suspend
 * by itself.
 */
package app.env.switcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elsavo.experience.utils.Coroutines$withContextIo$2", f = "Coroutines.kt", l = {}, m = "invokeSuspend")
public final class IoCoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Boolean> action;

    public IoCoroutineBlock(Function0<Boolean> function0, Continuation<? super IoCoroutineBlock> continuation) {
        super(2, (Continuation) continuation);
        this.action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine start gets its own instance, and all instances share the same function.
        return (Continuation<Unit>) (Continuation) new IoCoroutineBlock(this.action, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws.
        return ((IoCoroutineBlock) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return this.action.invoke();
    }
}
