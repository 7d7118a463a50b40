/*
 * Suspend block that takes the entry person out of a resource and passes it, with the fragment, to
 * ScanFragment.handleEntryPerson, then completes with Unit. create copies the block for each
 * completion while keeping the same resource, and invoke runs the copy at once.
 */
package app.scan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import com.elsavo.sdk.common.models.onescreen.response.EntryPerson;

import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class CheckInResultLambda extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ScanFragment fragment;
    public final Resource<EntryPerson> resultFlow;

    public CheckInResultLambda(ScanFragment fragment, Resource<EntryPerson> resource, Continuation<? super CheckInResultLambda> completion) {
        // Arity 1 because the completion is the only parameter.
        super(1, (Continuation) completion);
        this.fragment = fragment;
        this.resultFlow = resource;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CheckInResultLambda(this.fragment, this.resultFlow, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        return ((CheckInResultLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resource must be an ApiSuccessResponse whose body is an EntryPerson; any other
        // resource type throws ClassCastException here.
        ScanFragment.handleEntryPerson(this.fragment, (EntryPerson) ((ApiSuccessResponse) this.resultFlow).body);
        return Unit.INSTANCE;
    }
}
