/*
 * Zero-argument Kotlin function that returns the value stored at construction, cast to j0; kinds 0
 * and 1 take identical paths.
 */
package unnamed;

import b.a.a.a.t0.c.j0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueCastSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        int currentKind = this.kind;
        if (currentKind != 0) {
            if (currentKind != 1) {
                // Any other kind throws a NullPointerException, since throwing null does so.
                throw null;
            }

            result = this.value;
            return (j0) result;
        }

        result = this.value;
        return (j0) result;
    }

    public ValueCastSupplier(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    public final int kind;
    public final Object value;
}
