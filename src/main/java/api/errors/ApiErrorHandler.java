/*
 * Turns API call results into error reports. onResult maps the connection status code to an error
 * code and passes it to ErrorReporter.Defaults.report. When a response exists, the JSON body is
 * parsed into a StringDecoder and sent with it; otherwise the reason text is sent. decodeString
 * rebuilds the null-check messages from packed ints, using CipherUtil.processBlock with keyTable.
 */
package api.errors;

import app.crypto.CipherUtil;
import app.keys.api.ApiClient;
import app.endpoint.text.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import com.hid.origo.api.OrigoLorvoTorApiErrorCode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Response;
import okhttp3.ResponseBody;

import reporting.ErrorReporter;

public final class ApiErrorHandler implements ApiClient.ResultListener {

    public ErrorReporter reporter;

    public ApiErrorHandler(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onResult(
            int connectionStatusCode, Response response, String reason) {
        // Throws at once if reason is null, before either branch runs.
        Intrinsics.checkNotNullParameter(reason, decodeString(new int[]{}, 12).intern());

        if (response != null) {
            GsonBuilder gsonParser = new GsonBuilder();
            gsonParser.serializeNulls();
            Gson serializer = gsonParser.create();

            ResponseBody responseBody = response.body();
            // A response with no body throws here instead of reaching the parser.
            Intrinsics.checkNotNull(responseBody);

            StringDecoder stringDecoder = serializer.fromJson(responseBody.charStream(), StringDecoder.class);

            OrigoLorvoTorApiErrorCode apiErrorCode = OrigoLorvoTorApiErrorCode
                    .origoApiErrorCode(connectionStatusCode);
            Intrinsics.checkNotNullExpressionValue(apiErrorCode, decodeString(new int[]{}, 50).intern());
            // The last argument is 4 here, with a parsed body and no reason. It is 2 in the branch
            // with no response.
            ErrorReporter.Defaults.report(
                    reporter,
                    apiErrorCode,
                    stringDecoder,
                    null,
                    4);
        } else {
            OrigoLorvoTorApiErrorCode apiErrorCode = OrigoLorvoTorApiErrorCode
                    .origoApiErrorCode(connectionStatusCode);
            Intrinsics.checkNotNullExpressionValue(apiErrorCode, decodeString(new int[]{}, 50).intern());
            ErrorReporter.Defaults.report(reporter, apiErrorCode, null, reason, 2);
        }
    }

    // Decodes a string packed as int pairs, two chars per int.
    public static String decodeString(int[] encoded, int length) {
        char[] block = new char[4];
        char[] output = new char[encoded.length * 2];
        // Each call works on a clone, so any change processBlock makes to the key never reaches
        // keyTable.
        int[] key = keyTable.clone();
        for (int i = 0; i < encoded.length; i += 2) {
            // Each int yields two chars, first its high 16 bits and then its low 16 bits; for
            // example, 0x00410042 gives 0x41 then 0x42.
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
        // Only the first length chars are kept, so length must not exceed twice the number of
        // ints.
        return new String(output, 0, length);
    }

    public static int[] keyTable = {};
}
