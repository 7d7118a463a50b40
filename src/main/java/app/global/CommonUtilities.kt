/*
 * Shared helpers. One maps HTTP status codes to localized messages, and one declares the callback
 * contract for dialog buttons. Another shrinks an image file in place: it reads the bounds,
 * decodes a subsampled bitmap, rotates it upright from EXIF and rewrites the file as JPEG. Image
 * work reads size limits and quality from resources through AppGlobals.appContext, which must be
 * set before compressImage runs.
 */
package app.global

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Log
import com.angussystems.connect100peachtree.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class CommonUtilities {
    companion object {
        /**
         *
         * Responsible to Give Correct error for resonse code.
         */
        fun getErrorMessage(context: Context, errorCode:Int):String{
            // Fallback for codes outside 300..599 and for codes that no branch below matches.
            var errorMessage=context.getString(R.string.error_message_unknown_error)
            when(errorCode){

                // Branches are tried in order, so exact codes win over ranges: 404 gets its own
                // message, 402 falls to the 4xx text, and 409 deliberately gets the unknown-error
                // text.
                301 -> errorMessage=context.getString(R.string.error_message_301)
                304 -> errorMessage=context.getString(R.string.error_message_304)
                400 -> errorMessage=context.getString(R.string.error_message_400)
                401 -> errorMessage=context.getString(R.string.error_message_401)
                404 -> errorMessage=context.getString(R.string.error_message_404)
                403 -> errorMessage=context.getString(R.string.error_message_403)
                409 -> errorMessage=context.getString(R.string.error_message_unknown_error)
                500 -> errorMessage=context.getString(R.string.error_message_500)
                503 -> errorMessage=context.getString(R.string.error_message_503)
                in 300..399 -> errorMessage=context.getString(R.string.error_message_3xx)
                in 400..499 -> errorMessage=context.getString(R.string.error_message_4xx)
                in 500..599 -> errorMessage=context.getString(R.string.error_message_5xx)
                else -> {}
            }
            return errorMessage
        }
        /*
    *
    *used to Custom  Common Dialog Click Listener
     */
        interface DialogClickListener : DialogListener

        // the button callbacks, under the name the Java dialog listeners use
        interface DialogListener {

            /***
             * @param dialog from clickListener  ,send
             * @param which positive (-1) or negative (-2) button was pressed
             */
            fun onPositiveClick(dialog: DialogInterface, which: Int)
            fun onNegativeClick(dialog: DialogInterface, which: Int)
            /**
             * Implementers must provide all three callbacks, even for dialogs that show fewer
             * buttons.
             */
            fun onNeutralClick(dialog: DialogInterface, which: Int)
        }

        fun compressImage(file: File) {
            try {
                // First decode with inJustDecodeBounds=true to check dimensions
                var o = BitmapFactory.Options()
                // Only outWidth and outHeight are filled in; no pixel memory is allocated.
                o.inJustDecodeBounds = true

                var fis = FileInputStream(file)
                BitmapFactory.decodeStream(fis, null, o)

                fis.close()
                // The non-null assertion throws if the context is unset, and the catch below
                // absorbs that.
                val maxEdgeSize=AppGlobals.appContext!!.resources.getInteger(R.integer.max_edge_size)
                // Calculate ratio
                val imageEdgeSize = if (o.outHeight > maxEdgeSize || o.outWidth > maxEdgeSize) {
                    // The longer edge sets the ratio. For example, 4000x3000 with a max of 1000
                    // gives 4.0, so inSampleSize is 4 and the decode is 1000x750. The decoder uses
                    // powers of two, so a ratio of 2.6 rounds to 3 but decodes at 1/2.
                    if (o.outHeight > o.outWidth) o.outHeight.toDouble() / maxEdgeSize else o.outWidth.toDouble() / maxEdgeSize
                } else {
                    1.0
                }
                //default decoding option for getting compressed in resolution
                o = BitmapFactory.Options()
                //set for inSampleSize
                o.inSampleSize = Math.round(imageEdgeSize).toInt()
                // decode with inSampleSize
                fis = FileInputStream(file)
                var temp_bitmap = fis.use { BitmapFactory.decodeStream(it, null, o) }
                // EXIF must be read now, before the file is overwritten below, because the JPEG
                // written by compress carries no orientation tag. The rotation is therefore baked
                // into the pixels.
                temp_bitmap = fixOrientation(file, temp_bitmap)
                fis.close()
                file.createNewFile()
                // Opening the stream truncates the original, which is then replaced by the
                // recompressed image.
                val outStream = FileOutputStream(file)
                outStream.use { temp_bitmap!!.compress(Bitmap.CompressFormat.JPEG,AppGlobals.appContext!!.resources.getInteger(R.integer.image_quality_percent), it) }
            } catch (e: Exception) {
                // Every failure is logged and swallowed, so callers cannot tell whether the file
                // was compressed.
                Log.d("CommonUtilities", "Image compression failed")
            }
        }

        /*
  * Get the size of a file in MB.
  */
        fun getFileSizeMb(path:String):Double{
            val file = File(path)
            // Divides by 1024*1024, so 2621440 bytes gives 2.5. A missing file has length 0 and
            // gives 0.0.
            val mb = file.length() / 1048576.0
            val value = String.format("%.2f",mb)
            return mb
        }
        @Throws(IOException::class)
        fun fixOrientation(file: File, bitmap: Bitmap?): Bitmap? {
        val absolutePath = file.absolutePath
        val exifInterface = ExifInterface(absolutePath)
        // Falls back to 1 (normal) when the tag is absent. Only 6, 3 and 8 lead to a rotation of
        // 90, 180 and 270 degrees; every other value returns the bitmap untouched.
        val i = exifInterface.getAttributeInt("Orientation", 1)
        Log.e("CommonUtilities", "" + i)
        val matrix = Matrix()
        if (i == 6) {
            matrix.postRotate(90.0f)
            Log.e("CommonUtilities", "" + i)
        } else if (i == 3) {
            matrix.postRotate(180.0f)
            Log.e("CommonUtilities", "" + i)
        } else {
            if (i != 8) {
                return bitmap
            }
            matrix.postRotate(270.0f)
            Log.e("CommonUtilities", "" + i)
        }
        // filter=true smooths the rotated pixels. A null bitmap throws here, and compressImage
        // catches it.
        return Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    }
}
