package api.errors;

import app.common.crypto.cipher.CipherUtil;
import app.keys.api.ApiClient;
import app.endpoint.text.StringDecoder;

import b.q.b.i_2;

import com.hid.origo.api.OrigoLorvoTorApiErrorCode;

import g.h.d.j_2;
import g.h.d.k_2;

import k.j0;
import k.k0;

import reporting.ErrorReporter;

public final class ApiErrorHandler implements ApiClient.ResultListener {

    public ErrorReporter reporter;

    public ApiErrorHandler(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onResult(
            int connectionStatusCode, j0 response, String reason) {
        i_2.e(reason, decodeString(new int[]{}, 12).intern());

        if (response != null) {
            k_2 gsonParser = new k_2();
            gsonParser.g_4 = true;
            j_2 serializer = gsonParser.a();

            k0 responseBody = response.k0;
            i_2.c(responseBody);

            StringDecoder stringDecoder = serializer.b(responseBody.d(), StringDecoder.class);

            OrigoLorvoTorApiErrorCode apiErrorCode = OrigoLorvoTorApiErrorCode
                    .origoApiErrorCode(connectionStatusCode);
            i_2.d(apiErrorCode, decodeString(new int[]{}, 50).intern());
            ErrorReporter.Defaults.report(
                    reporter,
                    apiErrorCode,
                    stringDecoder,
                    null,
                    4);
        } else {
            OrigoLorvoTorApiErrorCode apiErrorCode = OrigoLorvoTorApiErrorCode
                    .origoApiErrorCode(connectionStatusCode);
            i_2.d(apiErrorCode, decodeString(new int[]{}, 50).intern());
            ErrorReporter.Defaults.report(reporter, apiErrorCode, null, reason, 2);
        }
    }

    // Decodes a string packed as int pairs, two chars per int.
    public static String decodeString(int[] encoded, int length) {
        char[] block = new char[4];
        char[] output = new char[encoded.length * 2];
        int[] key = keyTable.clone();
        for (int i = 0; i < encoded.length; i += 2) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            CipherUtil.processBlock(block, key, false);
            output[i * 2] = block[0];
            output[i * 2 + 1] = block[1];
            output[i * 2 + 2] = block[2];
            output[i * 2 + 3] = block[3];
        }
        return new String(output, 0, length);
    }

    public static int[] keyTable = {};
}
