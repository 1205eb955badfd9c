/*
 * Tints drawables and renders them into bitmaps. One changeColor overload tints from a color
 * resource and does nothing without a context. The other sets a SRC_ATOP color filter from a raw
 * color int. toBitmap returns a BitmapDrawable's own bitmap when it has one; otherwise it draws
 * the drawable onto a newly created bitmap.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.changeColor(context: Context?, @ColorRes colorResId: Int) {

    context?.also {

        DrawableCompat.setTint(this, ContextCompat.getColor(it, colorResId))
    }
}

fun Drawable.changeColor(@ColorInt color: Int) {

    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        color, BlendModeCompat.SRC_ATOP
    )
}

fun Drawable?.toBitmap(): Bitmap? {
    if (this == null) {
        return null
    }
    if (this is BitmapDrawable) {
        if (bitmap != null) {
            return bitmap
        }
    }
    // A drawable with no intrinsic size, such as a plain color, gets a 1x1 bitmap. Non-opaque
    // drawables use ARGB_8888 to keep alpha, and opaque ones use the smaller RGB_565.
    val bitmap = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
        Bitmap.createBitmap(
            1, 1,
            if (opacity != PixelFormat.OPAQUE)
                Bitmap.Config.ARGB_8888
            else
                Bitmap.Config.RGB_565
        )
    } else {
        Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            if (opacity != PixelFormat.OPAQUE)
                Bitmap.Config.ARGB_8888
            else
                Bitmap.Config.RGB_565
        )
    }
    val canvas = Canvas(bitmap)
    // The bounds match the bitmap so that draw fills the whole canvas; as a side effect, this
    // overwrites the drawable's own bounds.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
