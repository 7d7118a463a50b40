/*
 * One-argument callback that sets the fragment's permissionBlocked flag to true and returns Unit.
 * The list of strings passed to it is ignored.
 */
package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ScanFlagSetLambda extends Lambda<Object> implements Function1<List<? extends String>, Object> {
    public final ScanFragment fragment;

    public ScanFlagSetLambda(ScanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(List<? extends String> list) {
        this.fragment.permissionBlocked = true;
        return Unit.INSTANCE;
    }
}
