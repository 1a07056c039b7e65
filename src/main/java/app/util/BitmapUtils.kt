package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

class BitmapUtils {

    companion object {
        fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
            // Stretches to the exact size given, without keeping the aspect ratio. The true
            // argument filters while scaling.
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        /**
         * Loads an image at the 250 by 120 size that signatures are saved in; null when the file
         * is missing or holds no image.
         */
        fun loadScaledBitmap(file: File): Bitmap? {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
            return scaleBitmap(bitmap, 250, 120)
        }
    }
}
