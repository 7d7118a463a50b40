package mlkit.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The versions of the libraries on the class path, each read once from the "version" entry of
 * its "/<library>.properties" resource; "UNKNOWN" when the library ships no such resource.
 */
public final class LibraryVersions {
    public static final LibraryVersions instance = new LibraryVersions();

    public final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String getVersion(String library) {
        String version = versions.get(library);
        if (version != null) {
            return version;
        }
        version = "UNKNOWN";
        try (InputStream in = LibraryVersions.class.getResourceAsStream("/" + library + ".properties")) {
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                version = properties.getProperty("version", "UNKNOWN");
            }
        } catch (IOException e) {
            // the version stays unknown
        }
        versions.put(library, version);
        return version;
    }
}
