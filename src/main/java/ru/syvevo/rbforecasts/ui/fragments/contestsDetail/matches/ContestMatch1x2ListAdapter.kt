package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import ru.syvevo.rbforecasts.R

private fun TextView.setSavingIcon() {
    // Slot 2 is the end drawable; a spinner already there is restarted, not rebuilt.
    val loadingDrawable = compoundDrawablesRelative.getOrNull(2) as? CircularProgressDrawable

    if (loadingDrawable != null) {
        if (!loadingDrawable.isRunning) {
            loadingDrawable.start()
        }
        return
    }

    // At density 2.0: 24 px square, 3 px stroke, 8 px radius.
    val sizePx = (12 * context.resources.displayMetrics.density).toInt()
    val drawable = CircularProgressDrawable(context).apply {
        strokeWidth = 1.5f * context.resources.displayMetrics.density
        centerRadius = 4f * context.resources.displayMetrics.density
        setColorSchemeColors(ContextCompat.getColor(context, R.color.blue_500))
        setBounds(0, 0, sizePx, sizePx)
        callback = this@setSavingIcon
        start()
    }

    setCompoundDrawablesRelative(null, null, drawable, null)
    compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.space_6)
}

private fun TextView.clearStatusCompoundDrawables() {
    val loadingDrawable = compoundDrawablesRelative.getOrNull(2) as? CircularProgressDrawable
    // Stopped before removal so its animation does not keep running.
    loadingDrawable?.stop()

    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}
