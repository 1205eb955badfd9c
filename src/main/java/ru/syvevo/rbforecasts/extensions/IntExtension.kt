/*
 * Int helpers for colors, resource ids, counts and screen units. Colors are judged by contrast or
 * weighted luminance. Resource ids are resolved through a nullable Context, with a fallback when
 * it is absent. Counts become word forms or abbreviated strings.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import ru.syvevo.rbforecasts.R

/**
 * A receiver of -1 is replaced by the color from the given resource; any other value is returned
 * unchanged.
 */
fun Int.correctColor(ctx: Context, @ColorRes color: Int): Int = if (this == -1) {
    ContextCompat.getColor(ctx, color)
} else this

/**
 * A color counts as dark when white contrasts with it more than black does.
 */
fun Int.isDarkColor(): Boolean {
    val contrastWhite = ColorUtils.calculateContrast(Color.WHITE, this)
    val contrastBlack = ColorUtils.calculateContrast(Color.BLACK, this)

    return contrastWhite > contrastBlack
}

val Int.isBlackResColor: Boolean
    get() {
        val red = Color.red(this)
        val green = Color.green(this)
        val blue = Color.blue(this)
        // The weights give perceived luminance from the 0..255 channels, ignoring alpha. Darkness
        // runs from 0 for white to 1 for black; pure red gives 1 - 0.299 = 0.701, so it counts as
        // dark.
        val darkness = 1 - (0.299 * red + 0.587 * green + 0.114 * blue) / 255
        return darkness >= 0.5
    }

fun @receiver:ColorRes Int.colorResToColor(context: Context?, defaultColor: Int = Color.WHITE): Int  {
    return if (context != null) {
        ContextCompat.getColor(context, this)
    } else {
        defaultColor
    }
}

fun @receiver:DrawableRes Int.drawableResToDrawable(context: Context?): Drawable? {
    return if (context != null) {
        ContextCompat.getDrawable(context, this)
    } else {
        null
    }
}

/**
 * Chooses the word form from the last digits. Counts ending in 1, such as 1, 21 and 101, take
 * uneven; 2-4 and 22-24 take even; 0, 5-20 and 25 take general. Negative counts always take
 * general because their remainders are negative.
 */
fun Int.setCountText(general: String, uneven: String, even: String): String {
    if(this==0) return general
    return when{
        this%10 == 1 && this%100 !=11->uneven
        this%10 in 2..4 && (this%100 <10 || this%100>=20)->even
        else->general
    }
}

/**
 * Below 10000, commas in the grouped digits become spaces, so 1234 gives "1 234". From 10000 to
 * 99999 the value becomes thousands with one truncated decimal (12345 gives "12.3"). Up to 999999
 * it becomes whole thousands (123456 gives "123"). Up to 99999999 it becomes millions with one
 * decimal (1234567 gives "1.2"). Negative and larger values print as plain digits.
 */
fun Int.formatSpecialCount(context: Context): String {
    return when {
        this in 0..9999 -> {
            String.format("%,d", this).replace(",", " ")
        }
        this in 10000..99999 -> {
            context.getString(
                R.string.thousand_with_dot_postfix,
                "${this / 1000}.${(this % 1000) / 100}"
            )
        }
        this in 100000..999999 -> {
            context.getString(
                R.string.thousand_with_dot_postfix,
                (this / 1000).toString()
            )
        }
        this in 1000000..99999999 -> {
            context.getString(
                R.string.million_postfix,
                "${this / 1000000}.${(this % 1000000) / 100000}"
            )
        }
        else -> this.toString()
    }
}

/**
 * Divides by the system display density and truncates, so 30 px at density 3.0 gives 10 dp.
 */
fun Int.getDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Null gives an empty string instead of "null".
 */
fun Int?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}
