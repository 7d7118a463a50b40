package mlkit.barcode.internal.proto;

import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * What the scanner's event logging needs from the app: its id and version, the library version
 * and session id (looked up in the background, with fallbacks), and where events go.
 */
public final class ClearcutContext {
    /** The system locales' language tags, filled once and shared. */
    public static List<String> languageTags;

    public final String appId;
    public final String appVersion;
    public final Task<String> libraryVersionTask;
    public final Task<String> sessionIdTask;
    public final SessionIdProvider sessionIdProvider;
    public final EventLogger logger;

    public interface SessionIdProvider {
        String get();
    }

    public interface EventLogger {
        void log(ClearcutEvent event);
    }

    public ClearcutContext(String appId, String appVersion, Task<String> libraryVersionTask, Task<String> sessionIdTask,
                           SessionIdProvider sessionIdProvider, EventLogger logger) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.libraryVersionTask = libraryVersionTask;
        this.sessionIdTask = sessionIdTask;
        this.sessionIdProvider = sessionIdProvider;
        this.logger = logger;
    }
}
