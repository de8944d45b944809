/*
 * A Picasso transformation that cuts the bitmap to its centered square and redraws it with rounded
 * corners whose radius scales with the side length.
 */
package ru.calvotor.darkstore.coreui.utils.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation
import ru.calvotor.darkstore.common.utils.Log
import kotlin.math.min

class RoundedCornersTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val minDimen = min(source.width, source.height)
        // Example: a 300x200 source gives minDimen 200 and offsets 50 and 0, keeping the middle
        // 200x200.
        val squareBitmap = Bitmap.createBitmap(source, (source.width - minDimen)/2, (source.height - minDimen)/2, minDimen, minDimen)
        // createBitmap may return source itself when no crop is needed, so source is recycled only
        // when it is a different bitmap; otherwise it is recycled below as squareBitmap.
        if (squareBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(minDimen, minDimen, squareBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            shader = BitmapShader(squareBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        // Example: a side of 200 gives a radius of about 30.3 pixels.
        val r = minDimen / ROUND_DIVIDER
        Log.d("width: $minDimen r: $r")
        val rectF = RectF(0f, 0f, minDimen.toFloat(), minDimen.toFloat())
        canvas.drawRoundRect(rectF, r, r, paint)
        squareBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        return "rounded_corners"
    }

    companion object {
        private const val ROUND_DIVIDER = 6.6f
    }
}
