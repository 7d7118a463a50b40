/*
 * Does one read from the input stream into the shared buffer and reports the byte count twice: as
 * its return value and in the shared bytesRead holder. A caller's loop can then test the result
 * and write exactly that many bytes. GalleryImageCopyCoroutine calls it repeatedly until it
 * returns -1.
 */
package app.experience.request.create.callbacks;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamReadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final byte[] buffer;
    /**
     * Shared with the caller, which reads element after each call to know how much of buffer holds
     * new data.
     */
    public final kotlin.jvm.internal.Ref.IntRef bytesRead;
    public final InputStream inputStream;

    public StreamReadTask(kotlin.jvm.internal.Ref.IntRef counter, InputStream inputStream, byte[] buffer) {
        super(0);
        this.bytesRead = counter;
        this.inputStream = inputStream;
        this.buffer = buffer;
    }

    @Override
    public final Integer invoke() {
        try {
            kotlin.jvm.internal.Ref.IntRef counter = this.bytesRead;
            InputStream stream = this.inputStream;
            Integer num = null;
            // A null stream leaves num null, and the check below then throws NullPointerException
            // instead of returning.
            if (stream != null) {
                num = stream.read(this.buffer);
            }
            Intrinsics.checkNotNull(num);
            counter.element = num.intValue();
            // At end of stream read returns -1, which is stored and returned unchanged and ends
            // the caller's loop.
            return this.bytesRead.element;
        } catch (IOException exception) {
            // An IOException from read leaves invoke unchecked, because invoke cannot declare it.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin source does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
