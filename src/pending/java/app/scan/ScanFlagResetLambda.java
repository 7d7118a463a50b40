package app.scan;

import b.Unit;
import b.q.a.Function0;
import b.q.b.Lambda;

/**
 * Clears permissionBlocked. ScanFlagSetLambda sets it, so the two should stay paired.
 */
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
