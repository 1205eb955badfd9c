package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.syvevo.domain.model.contests.BracketStageInfoPair
import ru.syvevo.domain.model.contests.PlayoffGridBet
import ru.syvevo.rbforecasts.R

private val DATE_TIME_FORMATTER: DateTimeFormatter by lazy {
    DateTimeFormatter.ofPattern("d MMMM yyyy - HH:mm", Locale("ru"))
}

private fun TextView.loadCompoundDrawableStart(url: String?, placeholderRes: Int, isFirstHomeWin: Boolean) {
    // 24dp in pixels. For example, a density of 2.0 gives 48 px, used for both the bounds and the
    // Glide override.
    val size = (24 * context.resources.displayMetrics.density).toInt()

    val defaultDrawable = ContextCompat.getDrawable(context, placeholderRes)?.apply { setBounds(0, 0, size, size) }
    val eye = ContextCompat.getDrawable(context, R.drawable.arrow_up_circle)?.apply { setBounds(0, 0, size, size) }

    // Cancels any earlier load on this view, so a recycled row cannot later receive another row's
    // logo. The placeholder is then set right away.
    Glide.with(context).clear(this)
    this.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)

    if (!url.isNullOrEmpty()) {
        Glide.with(context)
            .load(url)
            .override(size, size)
            .into(object : CustomViewTarget<TextView, Drawable>(this) {
                override fun onResourceCleared(placeholder: Drawable?) {
                    view.setCompoundDrawablesWithIntrinsicBounds(placeholder ?: defaultDrawable, null, null, null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // On failure the placeholder stays at the start, but the end arrow still
                    // follows isFirstHomeWin.
                    view.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, if (isFirstHomeWin) eye else null, null)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    resource.setBounds(0, 0, size, size)
                    view.setCompoundDrawablesWithIntrinsicBounds(resource, null, if (isFirstHomeWin) eye else null, null)
                }
            })
    }
}

private fun formatMatchDateTime(inputIsoString: String?): String {
    // Blank or unparseable input gives an empty string.
    if (inputIsoString.isNullOrBlank()) return ""
    return try {
        val dateTime = ZonedDateTime.parse(inputIsoString)
        dateTime.format(DATE_TIME_FORMATTER)
    } catch (e: Exception) {
        ""
    }
}

fun isStageStarted(inputIsoString: String?): Boolean {
    if (inputIsoString.isNullOrBlank()) return false
    // Blank or unparseable input gives false here and in isStageFutureDate, and so does the exact
    // current instant.
    val dateTime = runCatching { ZonedDateTime.parse(inputIsoString) }.getOrNull() ?: return false
    val now = ZonedDateTime.now(dateTime.zone)
    return dateTime.isBefore(now)
}

fun isStageFutureDate(inputIsoString: String?): Boolean {
    if (inputIsoString.isNullOrBlank()) return false
    val dateTime = runCatching { ZonedDateTime.parse(inputIsoString) }.getOrNull() ?: return false
    val now = ZonedDateTime.now(dateTime.zone)
    return dateTime.isAfter(now)
}

private fun applyBackgroundStyle(textView: TextView, bgRes: Int?) {
    if (bgRes != null) {
        textView.setBackgroundResource(bgRes)
        // Padding is in raw pixels. It is reset to 0 below so a recycled view without a background
        // keeps no padding.
        textView.setPadding(20, 20, 20, 20)
    } else {
        textView.setBackgroundResource(0)
        textView.setPadding(0, 0, 0, 0)
    }
}

private fun getStatusStyle(bet: PlayoffGridBet?, matchInfo: BracketStageInfoPair?): StatusStyle {
    val matchStatus = matchInfo?.matches?.firstOrNull()?.status

    // This check must come before the next one, or a match that has not started and has no bet
    // would read "Вы не участвовали".
    if (bet == null && matchStatus == "not-started") {
        return StatusStyle(
            text = "",
            textColor = Color.GRAY,
            backgroundRes = null
        )
    }

    if (bet == null && !matchStatus.isNullOrEmpty())
        return StatusStyle(text = "Вы не участвовали", textColor = Color.GRAY, backgroundRes = null)

    return if (bet != null && bet.isProcessed == true) {
        if (bet.points != 0L) {
            StatusStyle(
                text = "+${getPointsString(bet.points ?: 0)}",
                textColor = Color.GREEN,
                backgroundRes = R.drawable.bg_rounded_playoff_green
            )
        } else {
            StatusStyle(
                text = "0 баллов",
                textColor = Color.RED,
                backgroundRes = R.drawable.bg_rounded_playoff_red
            )
        }
    } else if (bet != null) {
        StatusStyle(
            text = "Участвуете",
            textColor = Color.parseColor("#0077EE"),
            backgroundRes = R.drawable.bg_rounded_playoff_cian,
            isBold = true
        )
    } else {
        StatusStyle(text = "", textColor = Color.GRAY, backgroundRes = null)
    }
}

/**
 * Picks the Russian plural form. 1, 21 and 101 take "балл"; 2–4 and 22 take "балла"; 11–14, 111
 * and 0 take "баллов". A negative value keeps its sign under %, so it always gets "баллов".
 */
fun getPointsString(points: Long): String {
    val mod10 = points % 10
    val mod100 = points % 100

    return when {
        mod100 in 11..14 -> "$points баллов"
        mod10 == 1L -> "$points балл"
        mod10 in 2..4 -> "$points балла"
        else -> "$points баллов"
    }
}
