/*
 * Executor that forwards work to a delegate executor, such as the main thread in BarcodeProcessor,
 * unless its shutdown flag is set.
 */
package app.scan.qr;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final AtomicBoolean isShutdown;

    public SerialExecutor(Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.delegate = executor;
        this.isShutdown = new AtomicBoolean();
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "command");
        // Commands submitted after shutdown are dropped without error; accepted ones are wrapped
        // so the flag is checked again when they run.
        if (!this.isShutdown.get()) {
            this.delegate.execute(new SerialCommandRunnable(this, runnable));
        }
    }
}
