package app.coroutine;

import b.k_2;
import b.o.d;
import b.o.j.a.e_2;
import b.o.j.a.h_2;
import b.q.a.p;

import j.a.x;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@e_2(c = "com.elsavo.sdk.common.coroutines.CoroutineUseCase$withContextIo$2", f = "CoroutineUseCase.kt", l = {}, m = "invokeSuspend")
public final class IoBlockRunner extends h_2 implements p {

    public final b.q.a.a<Boolean> block;

    public IoBlockRunner(b.q.a.a<Boolean> block, d<? super IoBlockRunner> continuation) {
        super(2, (d) continuation);
        this.block = block;
    }

    @Override
    public final d<k_2> a(Object obj, d<?> continuation) {
        return (d<k_2>) (d) new IoBlockRunner(block, (d) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        x scope = (x) obj;
        d completion = (d) obj1;
        b.q.a.a<Boolean> block = this.block;
        if (completion != null) {
            completion.c();
        }
        k_2 unit = k_2.a;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g.k.a.a.K3(unit);
        // Returns the block's value as is; f below does the same, so both entry points behave
        // alike.
        return block.invoke();
    }

    @Override
    public final Object f(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g.k.a.a.K3(obj);
        return block.invoke();
    }
}
