/*
 * No-argument callback that clears the fragment's permissionBlocked flag and returns Unit;
 * ScanFlagSetLambda sets the same flag back to true.
 */
package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanFlagResetLambda extends Lambda implements Function0 {
    public final ScanFragment fragment;

    public ScanFlagResetLambda(ScanFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.permissionBlocked = false;
        return Unit.INSTANCE;
    }
}
