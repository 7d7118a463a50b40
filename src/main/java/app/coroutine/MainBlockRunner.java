package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body, launched on the main dispatcher, that runs the given suspend work.
 */
public final class MainBlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<? super Continuation<? super Unit>, ? extends Object> work;

    public MainBlockRunner(Function1<? super Continuation<? super Unit>, ? extends Object> work, Continuation<? super MainBlockRunner> continuation) {
        super(2, (Continuation) continuation);
        this.work = work;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainBlockRunner(work, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return ((MainBlockRunner) (Continuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    // 0 before the work starts, 1 once it has been started.
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            // When the work suspends, this body is resumed with its result once it is done.
            if (work.invoke(this) == singletons) {
                return singletons;
            }
        }
        return Unit.INSTANCE;
    }
}
