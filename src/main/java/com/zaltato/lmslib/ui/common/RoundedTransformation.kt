/*
 * Picasso transformation that clips a bitmap to a rounded rectangle inset by margin on every side.
 * Pixels outside that shape stay transparent in a new ARGB_8888 bitmap.
 */
package com.zaltato.lmslib.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedTransformation(private val radius: Float? = null, private val margin: Float = 0f) :
    Transformation {
    /**
     * Picasso uses this key to cache results, so it has to change whenever radius or margin
     * changes.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawRoundRect(
            margin,
            margin,
            source.width - margin,
            source.height - margin,
            radius ?: (source.width.toFloat() / 2),
            radius ?: (source.height.toFloat() / 2),
            paint
        )

        // Picasso expects the source to be recycled when a new bitmap is returned. Here output is
        // always a fresh bitmap.
        if (source != output) {
            source.recycle()
        }

        return output
    }
}
