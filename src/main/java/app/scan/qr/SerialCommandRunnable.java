/*
 * Wraps one command submitted to a SerialExecutor and checks the owner's shutdown flag again at
 * run time. A command accepted before shutdown but run after it is silently skipped.
 */
package app.scan.qr;

import kotlin.jvm.internal.Intrinsics;

public final class SerialCommandRunnable implements Runnable {
    public final Runnable command;
    public final SerialExecutor owner;

    public SerialCommandRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.owner = serialExecutor;
        this.command = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SerialExecutor serialExecutor = this.owner;
        Runnable runnable = this.command;
        Intrinsics.checkNotNullParameter(serialExecutor, "this$0");
        Intrinsics.checkNotNullParameter(runnable, "$command");
        if (!serialExecutor.isShutdown.get()) {
            runnable.run();
        }
    }
}
