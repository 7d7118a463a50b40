package app.experience.request.create.callbacks;

import java.io.IOException;
import java.io.InputStream;

/**
 * Performs one read into the shared buffer and stores the count in the shared counter. The caller
 * then writes exactly that many bytes.
 */
public final class StreamReadTask extends b.q.b.k_2 implements b.q.a.a {
    public final byte[] buffer;
    public final b.q.b.u bytesRead;
    public final InputStream inputStream;

    public StreamReadTask(b.q.b.u counter, InputStream inputStream, byte[] buffer) {
        super(0);
        this.bytesRead = counter;
        this.inputStream = inputStream;
        this.buffer = buffer;
    }

    @Override
    public final Integer invoke() {
        try {
            b.q.b.u counter = this.bytesRead;
            InputStream stream = this.inputStream;
            Integer num = null;
            // With a null stream, num stays null and reaches the check below instead of counting
            // as zero bytes.
            if (stream != null) {
                num = stream.read(this.buffer);
            }
            b.q.b.i_2.c(num);
            // -1 means end of stream, as InputStream.read defines it. The caller's loop stops on
            // that value.
            counter.e0 = num.intValue();
            return this.bytesRead.e0;
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin source does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
