/*
 * Encodes text as a square QR matrix at a scaled size. When encoding succeeds, it renders the
 * matrix to a bitmap on the IO dispatcher and passes it to the callback.
 */
package app.global

import android.graphics.Bitmap
import app.util.AppUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun generateQRCode(text: String, size: Int, onResult: (Bitmap) -> Unit) {
    val writer = MultiFormatWriter()
    val matrix = try {
        writer.encode(text, BarcodeFormat.QR_CODE, AppUtils.scaleSize(size), AppUtils.scaleSize(size), null)
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
    // A failed encode leaves the matrix null, so onResult is never called.
    matrix?.let {
        val renderer = BitmapRenderer(it) { bitmap -> onResult(bitmap) }
        withContext(Dispatchers.IO) {
            renderer()
        }
    }
}
