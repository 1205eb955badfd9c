package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.gson.Gson
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.definePattern
import ru.syvevo.rbforecasts.extensions.formatIso8601WithTimezoneOffsetToSystem
import ru.syvevo.rbforecasts.extensions.formatIso860124hFullToSystem

private val GSON by lazy { Gson() }

/**
 * Timestamps in neither pattern give an empty string instead of failing.
 */
fun String.toMatchDayOrDate() = when (definePattern()) {
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" -> formatIso860124hFullToSystem("d MMMM")
    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX" -> formatIso8601WithTimezoneOffsetToSystem("d MMMM")
    else -> ""
}

fun String.toMatchTime() = when (definePattern()) {
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" -> formatIso860124hFullToSystem("HH:mm", capitalize = false)
    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX" -> formatIso8601WithTimezoneOffsetToSystem("HH:mm", capitalize = false)
    else -> ""
}

private fun TextView.clickListener(onNotAllowedToEdit: () -> Unit) {
    setOnClickListener {
        onNotAllowedToEdit.invoke()
    }
}

/**
 * An existing spinner is restarted if stopped, not stacked with a new one.
 */
private fun TextView.setSavingIcon() {
    // index 2 is the end drawable
    val animation = this.compoundDrawablesRelative[2]
    if (animation is CircularProgressDrawable) {
        if (animation.isRunning.not()) {
            animation.start()
        }
    } else {
        // 12 dp in pixels; at density 2.0 this gives 24 px.
        val iconSize = (12f * this.context.resources.displayMetrics.density).toInt()
        val preloader = CircularProgressDrawable(this.context).apply {
            strokeWidth = 1.5f * this@setSavingIcon.context.resources.displayMetrics.density
            centerRadius = 4f * this@setSavingIcon.context.resources.displayMetrics.density
            setColorSchemeColors(ContextCompat.getColor(this@setSavingIcon.context, R.color.blue_500))
            // Bounds are set by hand because setCompoundDrawablesRelative keeps whatever bounds
            // the drawable already has.
            setBounds(0, 0, iconSize, iconSize)
            // The TextView must be the callback, or the animation's frames never redraw it.
            callback = this@setSavingIcon
            start()
        }
        setCompoundDrawablesRelative(null, null, preloader, null)
        compoundDrawablePadding =
            this.context.resources.getDimensionPixelSize(R.dimen.space_6)
    }
}

private fun TextView.setParticipationIcon() {
    (this.compoundDrawablesRelative[2] as? CircularProgressDrawable)?.stop()
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(this.context, R.drawable.ic_done),
        null
    )
    compoundDrawablePadding = this.context.resources.getDimension(R.dimen.space_4).toInt()
}

private fun TextView.removeParticipationIcon() {
    (this.compoundDrawablesRelative[2] as? CircularProgressDrawable)?.stop()
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        null,
        null
    )
    compoundDrawablePadding = this.context.resources.getDimension(R.dimen.space_0).toInt()
}
