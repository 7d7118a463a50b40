/*
 * Suspend block that hands its captured fragment and entry person to
 * ScanFragment.handleEntryPerson and then completes with Unit. create makes a fresh copy that
 * shares the same two captured values for each new completion, and invoke runs that copy straight
 * away.
 */
package app.scan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import com.elsavo.sdk.common.models.onescreen.response.EntryPerson;

public final class CheckInFailureLambda extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ScanFragment fragment;
    public final EntryPerson entryPerson;

    public CheckInFailureLambda(ScanFragment fragment, EntryPerson entryPerson, Continuation<? super CheckInFailureLambda> completion) {
        // Arity 1 because the block's only parameter is its completion.
        super(1, (Continuation) completion);
        this.fragment = fragment;
        this.entryPerson = entryPerson;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CheckInFailureLambda(this.fragment, this.entryPerson, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        return ((CheckInFailureLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The block does not suspend, so invokeSuspend returns Unit directly after the call.
        ScanFragment.handleEntryPerson(this.fragment, this.entryPerson);
        return Unit.INSTANCE;
    }
}
