/*
 * Picasso transformation that center crops a bitmap to a square. It then draws that square onto a
 * new bitmap as a rounded rectangle through a clamped BitmapShader. PicassoImageLoader applies it
 * after its resize and center crop.
 */
package app.obvorio.coreui.utils.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import app.obvorio.common.utils.Log

import com.squareup.picasso.Transformation

class RoundedCornersTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        // These offsets center the crop. Example: 300x200 gives size 200, x 50 and y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        if (squaredBitmap != source)
            source.recycle()

        val bitmap = Bitmap.createBitmap(size, size, source.config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        // corner radius scales with the image width
        val r = (source.width /ROUND_DIVIDER)
        // Radius example: a width of 660 divided by 6.6 gives 100 px.
        Log.d("width: ${source.width} r: $r")

        val rectF = RectF(0.0F, 0.0F, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rectF, r, r, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        // The key is constant, so Picasso treats every instance of this transform as the same when
        // it builds cache keys.
        return "rounded_corners"
    }

    companion object {
        private const val ROUND_DIVIDER = 6.6F
    }
}
