/*
 * Holds the client facts for a logged scanner event as plain mutable fields. Static setters each
 * take the instance they write to. Every string field starts empty and the language list starts
 * empty, so a fresh instance holds no nulls until a setter stores one. copy and
 * Builder.copyOnWrite together keep a built message from seeing later writes.
 */
package mlkit.barcode.internal.proto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app and device facts that go with each logged scanner event.
 */
public final class ClientInfo {
    public String appId = "";
    public String appVersion = "";
    public String country = "";
    /**
     * Starts as an empty list rather than null, so setLanguages can append to it straight away.
     */
    public List<String> languages = new ArrayList<>();
    public String defaultLocale = "";
    public String moduleName = "";
    public String sessionId = "";

    public String getCountry() {
        return country;
    }

    public ClientInfo copy() {
        ClientInfo copy = new ClientInfo();
        copy.appId = appId;
        copy.appVersion = appVersion;
        copy.country = country;
        // The list gets its own ArrayList; later setLanguages calls on the copy would otherwise
        // also grow the original's list.
        copy.languages = new ArrayList<>(languages);
        copy.defaultLocale = defaultLocale;
        copy.moduleName = moduleName;
        copy.sessionId = sessionId;
        return copy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setAppId(ClientInfo info, String appId) {
        info.appId = appId;
    }

    public static void setAppVersion(ClientInfo info, String appVersion) {
        info.appVersion = appVersion;
    }

    /**
     * Writes the field that getCountry returns.
     */
    public static void setRegion(ClientInfo info, String country) {
        info.country = country;
    }

    /**
     * Appends rather than replaces, so two calls keep the tags from both lists.
     */
    public static void setLanguages(ClientInfo info, List<String> languages) {
        info.languages.addAll(languages);
    }

    /**
     * Reads the JVM default locale at call time as a BCP 47 tag, for example "en-US".
     */
    public static void setDefaultLocale(ClientInfo info) {
        info.defaultLocale = Locale.getDefault().toLanguageTag();
    }

    public static void setModuleName(ClientInfo info, String moduleName) {
        info.moduleName = moduleName;
    }

    public static void setSessionId(ClientInfo info, String sessionId) {
        info.sessionId = sessionId;
    }

    /**
     * Writes go to instance. Once built, instance belongs to the built message, so the next write
     * must copy it first (copyOnWrite) and clear isBuilt.
     */
    public static final class Builder {
        public ClientInfo instance = new ClientInfo();
        public boolean isBuilt;

        public void copyOnWrite() {
            instance = instance.copy();
        }

        /**
         * Hands out instance itself, not a copy; isBuilt tells the next writer to copy first.
         */
        public ClientInfo build() {
            isBuilt = true;
            return instance;
        }
    }
}
