/*
 * Moves key data held in app-private SharedPreferences into a new form. When only the first of two
 * marker entries exists, migrateStoredKey reads two text values and packs them into KeyMaterial
 * through a new DefaultKeyCodec. It pads the bytes, decodes them back and stores the primary and
 * secondary values under two other names.
 */
package gallera

import android.content.Context
import android.content.SharedPreferences

import java.util.Arrays

import org.slf4j.LoggerFactory

internal class SharedKeyStore(private val context: Context) : KeyStore {
    private val logger = LoggerFactory.getLogger(SharedKeyStore::class.java)!!

    private val prefs: SharedPreferences = context.getSharedPreferences(StringDecoder.decodeWithSeed("", 'Þ', '\u007f', '\u0000'), Context.MODE_PRIVATE)

    override fun migrateStoredKey(): KeyStore.MigrationResult {
        val oldEntry = prefs.getString(StringDecoder.decode("", 'ø', '\u0004'), null)
        val newEntry = prefs.getString(StringDecoder.decode("", '@', '\u0003'), null)
        // Only "first present, second absent" proceeds; any other case, including both missing,
        // returns NOT_MIGRATED without writing.
        return if (oldEntry != null && newEntry == null) {
            val codec = createKeyFactory()
            val firstValue = prefs.getString(StringDecoder.decodeWithSeed("", '+', '8', '\u0003'), null)
            val secondValue = prefs.getString(StringDecoder.decode("", '4', '\u0003'), null)
            val data = codec.serialize(KeyMaterial(firstValue, KeyMaterial.Format.TEXT, secondValue, KeyMaterial.Format.TEXT, null))
            // A 100-byte result is zero-padded to 32767 bytes; a result of 32767 bytes or more is
            // not migrated.
            if (data.size < MAX_KEY_LENGTH) {
                // Pad to the fixed length before decoding it back
                val padded = Arrays.copyOf(data, MAX_KEY_LENGTH)
                val store = codec.deserialize(padded, null)
                prefs.edit().run {
                    putString(StringDecoder.decode("", 'Z', '\u0003'), store.primaryValue())
                    putString(StringDecoder.decode("", '\u0098', '\u0002'), store.secondaryValue())
                    // commit writes synchronously and reports success; this if expression is the
                    // value of run and so of the method.
                    if (commit()) {
                        KeyStore.MigrationResult.MIGRATED
                    } else {
                        KeyStore.MigrationResult.FAILED
                    }
                }
            } else {
                KeyStore.MigrationResult.NOT_MIGRATED
            }
        } else {
            KeyStore.MigrationResult.NOT_MIGRATED
        }
    }

    fun createKeyFactory(): KeyCodec {
        return DefaultKeyCodec(KeyProvider(context))
    }

    companion object {
        @JvmField
        val KEY_NAME_A: String =
            StringDecoder.decode("", '0', '\u0003')
        @JvmField
        val KEY_NAME_B: String = StringDecoder.decode("", '¾', '\u0002')
        @JvmField
        val KEY_NAME_C: String = StringDecoder.decodeWithSeed("", '|', '\u001c', '\u0003')
        val KEY_LENGTH: Int get() {
            return MAX_KEY_LENGTH
        }
        /**
         * Short.MAX_VALUE, which is 32767; KEY_LENGTH exposes it through a getter.
         */
        private const val MAX_KEY_LENGTH = Short.MAX_VALUE.toInt()
    }
}
