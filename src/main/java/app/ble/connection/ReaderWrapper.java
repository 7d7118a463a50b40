/*
 * Wraps an SDK Reader so that controller hooks receive it. Each getReader call updates a static
 * field shared by all wrappers.
 */
package app.ble.connection;

import com.assaabloy.mobilekeys.api.ble.Reader;

public class ReaderWrapper {
    public static int triggerState;
    public static int stateOffset = 1;
    public Reader reader;

    public ReaderWrapper(Reader reader) {
        this.reader = reader;
    }

    public Reader getReader()
    {
        int counter = ReaderWrapper.stateOffset;
        // i is stateOffset + 73. With stateOffset 1 it is 74, which is even, so triggerState
        // becomes 74 and the reader is returned.
        int i = (counter ^ 0x49) + ((counter & 0x49) << 1);
        triggerState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            return reader;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
