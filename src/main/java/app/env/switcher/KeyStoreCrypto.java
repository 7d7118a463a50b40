/*
 * Decrypts AES-GCM ciphertext with a secret key looked up by alias in the static key store, and
 * returns the plaintext as UTF-8 text. The static keyStore field has to be loaded before decrypt
 * is called.
 */
package app.env.switcher;

import java.nio.charset.Charset;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;

public final class KeyStoreCrypto {
    public static KeyStore keyStore;
    public static KeyStoreCrypto instance;

    public final String decrypt(String alias, byte[] encryptedData, byte[] iv) throws Exception {
        Intrinsics.checkNotNullParameter(alias, "alias");
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(TRANSFORMATION)");
        // The tag length is 128 bits, and iv must be the same one used when the data was
        // encrypted.
        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, iv);
        KeyStore keyStore2 = keyStore;
        // A null key store, an unknown alias or a non-secret entry all leave the key null, and
        // init below then rejects it.
        KeyStore.Entry entry = keyStore2 == null ? null : keyStore2.getEntry(alias, null);
        KeyStore.SecretKeyEntry secretKeyEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
        SecretKey secretKey = null;
        if (secretKeyEntry != null) {
            secretKey = secretKeyEntry.getSecretKey();
        }
        // Mode 2 is Cipher.DECRYPT_MODE. doFinal verifies the GCM tag, so altered data or a wrong
        // IV or key throws instead of returning text.
        instance.init(2, secretKey, gCMParameterSpec);
        byte[] doFinal = instance.doFinal(encryptedData);
        Intrinsics.checkNotNullExpressionValue(doFinal, "cipher.doFinal(encryptedData)");
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(\"UTF-8\")");
        return new String(doFinal, forName);
    }
}
