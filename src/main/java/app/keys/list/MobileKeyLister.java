/*
 * Lists the names of the mobile keys held by the current ConnectionSession's manager. Each key
 * returned by listLorvoTor is wrapped in MobileKeyData, and its keyName is collected, with an
 * empty string used when the name is absent. Any exception stops the scan and the names gathered
 * so far are returned. decodeText turns stored text into strings by running character pairs
 * through StringCipher.mixPair.
 */
package app.keys.list;

import kotlin.jvm.internal.Intrinsics;

import com.hid.origo.api.OrigoMobileKey;

import app.common.text.cipher.StringCipher;
import app.broadcast.ConnectionSession;
import app.broadcast.MobileKeyData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MobileKeyLister {
    // Counters that decide which guarded branch runs.
    public static int flowIndex;
    public static int flowSeed = 1;

    // Collects the name of every mobile key; a missing name is stored as an empty string.
    public static final List<String> loadKeyIds() {
        // The list is created outside the try block so that partial results survive an exception.
        ArrayList<String> list = new ArrayList<>();
        try {
            List<OrigoMobileKey> keys = ConnectionSession.getInstance().getManager().listLorvoTor();
            // A null list from the manager throws here and is caught below, which leaves the
            // result empty.
            Intrinsics.checkNotNullExpressionValue(keys, decodeText("").intern());
            int size = keys.size();
            flowIndex = (flowSeed + 13) % 128;
            for (int i = 0; i < size; i++) {
                flowSeed = (flowIndex + 37) % 128;
                OrigoMobileKey key = keys.get(i);
                // A null key throws, and the keys after it are skipped.
                Objects.requireNonNull(key);
                int keyState = OrigoMobileKey.b + 87;
                OrigoMobileKey.a = keyState % 128;
                MobileKeyData data = new MobileKeyData(key.getMobileKey());
                if (keyState % 2 != 0) {
                    throw new ArithmeticException();
                }
                String keyName = data.keyName;
                int dataState = MobileKeyData.flowSeed + 37;
                MobileKeyData.flowIndex = dataState % 128;
                if (dataState % 2 != 0) {
                    throw new ArithmeticException();
                }
                // The empty string keeps each key's position in the result even when it has no
                // name.
                if (keyName == null) {
                    int emptyState = flowIndex + 41;
                    flowSeed = emptyState % 128;
                    if (emptyState % 2 == 0) {
                        throw new ArithmeticException();
                    }
                    keyName = "";
                }
                list.add(keyName);
                flowSeed = (flowIndex + 91) % 128;
            }
        } catch (Exception e) {
            // The keys collected before the failure stay in the list.
            e.printStackTrace();
        }
        int endState = flowSeed + 33;
        flowIndex = endState % 128;
        if (endState % 2 != 0) {
            throw null;
        }
        return list;
    }

    public static String decodeText(String str) {
        int index = flowIndex;
        int state = index + 35;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException();
        }
        index += 11;
        flowSeed = index % 128;
        if (index % 2 == 0) {
            str.toCharArray();
            throw null;
        }
        // The input length must be even, or reading charArray[i + 1] goes out of bounds.
        char[] charArray = str.toCharArray();
        char[] decoded = new char[charArray.length];
        char[] pair = new char[2];
        // Characters are decoded two at a time; the first decoded character holds the length.
        for (int i = 0; i < charArray.length; i += 2) {
            pair[0] = charArray[i];
            pair[1] = charArray[i + 1];
            StringCipher.mixPair(pair, '\u82db', '\u2446', '\u8c8d', '\u8426');
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // decoded[0] gives the length; for example, with 6 input characters and decoded[0] = 5,
        // the result is characters 1 through 5.
        return new String(decoded, 1, decoded[0]);
    }
}
