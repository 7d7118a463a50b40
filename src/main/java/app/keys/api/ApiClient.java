/*
 * Builds one OkHttp client for a single base URL and turns stored text into strings through
 * decodeText. The constructor decodes the base URL, takes its host, and uses that host to bind a
 * one-entry certificate pinner, alongside a connection pool and fixed timeouts. decodeText relies
 * on cipherKey, which the static initializer sets first, and each call advances the shared
 * counters flowCounter and flowState. ResultListener is the shape in which request outcomes are
 * reported.
 */
package app.keys.api;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.common.text.cipher.StringCipher;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ApiClient {
    // Counters that decide which guarded branch runs.
    public static int flowCounter = 1;
    public static int flowState = 0;
    public static long cipherKey;
    public static final String logTag;
    public static ApiClient instance;

    public static void initCipherKey() {
        // Must run before any decodeText call, because every decode reads this key.
        cipherKey = -2828616991542723228L;
    }

    static {
        initCipherKey();
        // With flowState at 0, flowCounter starts at 27.
        flowCounter = (flowState + 27) % 128;
        logTag = ApiClient.class.getSimpleName();
    }

    public String baseUrl;
    public OkHttpClient httpClient;

    public interface ResultListener {
        /**
         * KeyResponseCallback reports a network failure as code -1 with a null response, and
         * otherwise passes the HTTP status and message.
         */
        void onResult(int code, Response response, String message);
    }

    public ApiClient() {
        decodeText("").intern();
        decodeText("").intern();
        decodeText("").intern();
        this.baseUrl = decodeText("").intern();
        decodeText("").intern();
        String host;
        try {
            // If the URL cannot be parsed, the error is logged and the host becomes empty, so the
            // pinner is still built, bound to that empty host.
            host = new URL(this.baseUrl).getHost();
        } catch (MalformedURLException e) {
            Log.e(logTag, decodeText("").intern() + e.getMessage());
            host = "";
        }
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectionPool(new ConnectionPool());
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Timeouts are 6 s to connect, 5 s between reads and 15 s between writes.
        builder.connectTimeout(6000, timeUnit);
        builder.readTimeout(5000, timeUnit);
        builder.writeTimeout(15000, timeUnit);
        // Each entry is bound to the host of the base URL.
        String[] entries = new String[1];
        String firstEntry = decodeText("").intern();
        entries[0] = firstEntry;
        builder.certificatePinner(new CertificatePinner.Builder().add(host, entries).build());
        this.httpClient = builder.build();
    }

    public static String decodeText(String str) {
        // Starting from flowCounter 27, state is 58, which is even, so decoding goes on; next
        // becomes 58 + 63 = 121, which is stored in flowCounter.
        int state = flowCounter + 31;
        int next = state % 128;
        flowState = next;
        if (state % 2 != 0) {
            throw new ArithmeticException();
        }
        next += 63;
        flowCounter = next % 128;
        char[] transformChars = StringCipher.transformChars(cipherKey, str.toCharArray());
        // The first four characters are a header; the rest is unmasked with the key.
        int i = 4;
        while (i < transformChars.length) {
            int loopState = flowCounter + 61;
            flowState = loopState % 128;
            if (loopState % 2 != 0) {
                transformChars[i] = (char) ((transformChars[i] & transformChars[i >>> 4]) % (i * 2 * cipherKey));
                i += 78;
                continue;
            }
            // Each character from index 4 onward is XORed with one of the four header characters
            // (i % 4) and with (i - 4) * cipherKey cut to a char; at i = 4 the key term is 0, so
            // only header[0] applies.
            transformChars[i] = (char) (transformChars[i] ^ transformChars[i % 4] ^ (i - 4) * cipherKey);
            i++;
        }
        // The result leaves out the four header characters.
        return new String(transformChars, 4, transformChars.length - 4);
    }
}
