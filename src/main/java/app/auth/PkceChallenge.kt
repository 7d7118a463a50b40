/*
 * Generates a PKCE verifier and challenge pair once, when an instance is created. The verifier is
 * 32 random bytes encoded as unpadded URL-safe Base64. The challenge is the digest of that
 * verifier, using the algorithm named by AuthConstants.codeChallengeMethod, encoded the same way.
 */
package app.auth

import android.util.Base64
import com.elsavo.sdk.common.AuthConstants
import java.security.MessageDigest
import java.security.SecureRandom

class PkceChallenge
{
    var codeVerifier:String
    var codeChallenge:String

    init
    {
        val random = SecureRandom()
        val bytes: ByteArray
        codeVerifier = ""
        codeChallenge = ""

        bytes = ByteArray(32)
        random.nextBytes(bytes)
        codeVerifier =  Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        codeVerifier = codeVerifier.replace("+","-").replace("/","_").replace("=","").trim()
        val msgBytes: ByteArray = codeVerifier.toByteArray(charset("UTF-8"))
        val digest = MessageDigest.getInstance(AuthConstants.codeChallengeMethod)
        digest.update(msgBytes, 0, msgBytes.size)
        val tempByteArray = digest.digest()
        // DEFAULT uses the standard alphabet and appends a newline, so the replacements and trim
        // below turn it into URL-safe text without padding.
        codeChallenge = Base64.encodeToString(tempByteArray, Base64.DEFAULT)
        codeChallenge = codeChallenge.replace("+","-").replace("/","_").replace("=","").trim()
    }
}
