/*
 * Suspend block that passes its captured fragment and entry person to
 * ScanFragment.handleEntryPerson and completes with Unit. create builds a new copy around the same
 * captured values for each completion, and invoke runs that copy immediately.
 */
package app.scan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import com.elsavo.sdk.common.models.onescreen.response.EntryPerson;

public final class CheckInPersonLambda extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ScanFragment fragment;
    public final EntryPerson entryPerson;

    public CheckInPersonLambda(ScanFragment fragment, EntryPerson entryPerson, Continuation<? super CheckInPersonLambda> completion) {
        // Arity 1: the completion is the block's only parameter.
        super(1, (Continuation) completion);
        this.fragment = fragment;
        this.entryPerson = entryPerson;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CheckInPersonLambda(this.fragment, this.entryPerson, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        return ((CheckInPersonLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the result is always Unit once the handler returns.
        ScanFragment.handleEntryPerson(this.fragment, this.entryPerson);
        return Unit.INSTANCE;
    }
}
