package app.keys.api;

import android.util.Log;

import b.m.g_2;
import b.q.b.i_2;

import app.common.text.cipher.StringCipher;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import k.d0;
import k.h_2;
import k.j0;
import k.m_2;

public final class ApiClient {
    // Counters that decide which guarded branch runs.
    public static int flowCounter = 1;
    public static int flowState = 0;
    public static long cipherKey;
    public static final String logTag;
    public static ApiClient instance;

    public static void initCipherKey() {
        cipherKey = -2828616991542723228L;
    }

    static {
        initCipherKey();
        flowCounter = (flowState + 27) % 128;
        logTag = ApiClient.class.getSimpleName();
    }

    public String baseUrl;
    public d0 httpClient;

    public interface ResultListener {
        void onResult(int code, j0 response, String message);
    }

    public ApiClient() {
        decodeText("").intern();
        decodeText("").intern();
        decodeText("").intern();
        this.baseUrl = decodeText("").intern();
        decodeText("").intern();
        String host;
        try {
            host = new URL(this.baseUrl).getHost();
        } catch (MalformedURLException e) {
            Log.e(logTag, decodeText("").intern() + e.getMessage());
            host = "";
        }
        k.d0.a builder = new d0().b();
        m_2 option = new m_2();
        i_2.e(option, "");
        builder.b_4 = option;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        builder.c(6000, timeUnit);
        builder.d(5000, timeUnit);
        builder.e(15000, timeUnit);
        // Each entry is bound to the host of the base URL.
        ArrayList entryList = new ArrayList();
        String[] entries = new String[1];
        String firstEntry = decodeText("").intern();
        entries[0] = firstEntry;
        i_2.e(host, "");
        i_2.e(entries, "");
        int length = entries.length;
        for (int i = 0; i < length; i++) {
            String entry = entries[i];
            entryList.add(new h_2.b_2(host, entry));
        }
        builder.b(new h_2(g_2.g0(entryList), null, 2));
        this.httpClient = new d0(builder);
    }

    public static String decodeText(String str) {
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
            transformChars[i] = (char) (transformChars[i] ^ transformChars[i % 4] ^ (i - 4) * cipherKey);
            i++;
        }
        return new String(transformChars, 4, transformChars.length - 4);
    }
}
