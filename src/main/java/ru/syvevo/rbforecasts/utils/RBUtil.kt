package ru.syvevo.rbforecasts.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.bonusdetail.EndTimeEnum

object RBUtil {
    /**
     * Clicks arriving within interval ms of the last accepted click are dropped. lastClickTime
     * starts at 0, so the first click always runs.
     */
    class DebounceOnClickListener(private val interval: Long, private val listenerBlock: (View) -> Unit) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= interval) {
                lastClickTime = currentTime
                listenerBlock(v)
            }
        }
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below API 29 the NetworkInfo path is used. From 29 on, only the INTERNET capability is
        // checked, which the network declares but has not necessarily verified.
        if (Build.VERSION.SDK_INT < 29) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return (activeNetworkInfo != null && activeNetworkInfo.isConnected)
        } else {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    /**
     * Formats the first token and keeps the last token as the unit, e.g. "1234.56 MB" gives "1
     * 234.6 MB". Text with one token, a zero value or an unparsable number is returned unchanged.
     */
    fun getFormatSize(sizeText: String): String {
        try {
            val sizeList = sizeText.split(" ").toTypedArray()
            if (sizeList.size > 1) {
                val newFloatSize = sizeList[0].toFloat()
                if (newFloatSize != 0F) {
                    val symbols = DecimalFormatSymbols(Locale.getDefault())
                    symbols.decimalSeparator = '.'
                    symbols.groupingSeparator = ' '

                    val sizeFormatText = DecimalFormat("#,###.#", symbols).format(newFloatSize)
                    return (sizeFormatText +  " " + sizeList[sizeList.size - 1])
                }
            }
        } catch (e: Exception) {
            // unparsable size: the original text is returned
        }
        return sizeText
    }

    fun getCurrentYear(): Int {
        val cal: Calendar = Calendar.getInstance()
        return cal.get(Calendar.YEAR)
    }

    /**
     * endTime and publishedTime are epoch milliseconds. A publishedTime of 0 skips the NEW check,
     * and an endTime of 0 always gives SHOW.
     */
    fun getEndTimeText(context: Context, endTime: Long, publishedTime: Long = 0): String {
        val now = System.currentTimeMillis()
        val diffByPublish = endTime - now
        val publishDateDiffByHour = getDateDiff(now - publishedTime, TimeUnit.HOURS)
        val diffByDays = getDateDiff(diffByPublish, TimeUnit.DAYS)
        val diffByHours = getDateDiff(diffByPublish, TimeUnit.HOURS)
        val diffByMin = getDateDiff(diffByPublish, TimeUnit.MINUTES)
        val diffSec = getDateDiff(diffByPublish, TimeUnit.SECONDS)

        // NEW (published within the last 72 hours) takes priority over any end-time text.
        return when {
            (publishedTime != 0L && publishDateDiffByHour <= 72L) -> EndTimeEnum.NEW.value

            (endTime != 0L && diffByDays <= 30L) ->
                when {
                    (1 <= diffByDays && diffByDays < 30) -> {
                        context.getString(R.string.end_time_day_txt, "$diffByDays")
                    }
                    (diffByHours > 0) -> {
                        context.getString(R.string.end_time_hour_txt, "$diffByHours")
                    }
                    (diffByMin > 0) -> {
                        context.getString(R.string.end_time_min_txt, "$diffByMin")
                    }
                    (diffSec > 0) -> {
                        return ""
                    }
                    else -> {
                        EndTimeEnum.PASS.value
                    }
                }

            else -> EndTimeEnum.SHOW.value

        }
    }

    /**
     * TimeUnit.convert truncates toward zero, e.g. 90 minutes gives 1 hour and -500 ms gives 0
     * seconds.
     */
    private fun getDateDiff(
        diffInMillies: Long,
        timeUnit: TimeUnit
    ): Long {
        val diffInMillis = diffInMillies
        return timeUnit.convert(diffInMillis, TimeUnit.MILLISECONDS)
    }


    /**
     * The relative styles.css link resolves against whatever base URL this HTML is loaded with.
     */
    fun addDecodratorTag(html: String): String {

        return "<html>" +
                " <head><link rel='stylesheet' type='text/css' href='styles.css' /> </head>" +
                "<body>" + html +"</body></html>"
    }

    /**
     * Ratings outside 1..5, or a null context, give null.
     */
    fun getIconByRating(context: Context?, rating: Int): Drawable? {
        val iconStar: Int = when(rating) {
            1 -> R.drawable.ic_br_star1
            2 -> R.drawable.ic_br_star2
            3 -> R.drawable.ic_br_star3
            4 -> R.drawable.ic_br_star4
            5 -> R.drawable.ic_br_star5
            else -> 0
        }
        if (iconStar == 0) return null
        return if (context != null) {
            ContextCompat.getDrawable(context, iconStar)
        } else null
    }

    fun getIconByRatingBig(context: Context?, rating: Int): Drawable? {
        val iconStar: Int = when(rating) {
            1 -> R.drawable.iv_big_1_star
            2 -> R.drawable.ic_big_star_2
            3 -> R.drawable.ic_big_3_stars
            4 -> R.drawable.ic_big_4_stars
            5 -> R.drawable.ic_big_5_stars
            else -> 0
        }
        if (iconStar == 0) return null
        return if (context != null) {
            ContextCompat.getDrawable(context, iconStar)
        } else null
    }

    fun getColorizedDrawable(context: Context?, @DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable? {
        // Despite the nullable parameter, a null context throws NullPointerException here.
        val drawable = ContextCompat.getDrawable(context!!, drawableId)
        var newDrawable: Drawable? = null
        if (drawable != null) {
            val color = ContextCompat.getColor(context, colorId)
            // mutate() keeps the tint from reaching other drawables that share this resource's
            // state.
            newDrawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(newDrawable, color)
            DrawableCompat.setTintMode(newDrawable, PorterDuff.Mode.SRC_ATOP)
        }
        return newDrawable
    }

    /**
     * timestampUnix is in seconds. Month names are always Russian, and the time uses the device's
     * default time zone.
     */
    fun getStringDateLocale(context: Context, timestampUnix: Long): String{
        val date = java.sql.Date(timestampUnix * 1000)
        val locale = Locale("ru")
        val publishDateCalendar = GregorianCalendar(TimeZone.getDefault(), locale)
            .apply {
                time = date
            }

        val currentDateCalendar: Calendar = GregorianCalendar()
        val currentDay = currentDateCalendar.get(Calendar.DAY_OF_MONTH)
        val currentPublishDay = publishDateCalendar.get(Calendar.DAY_OF_MONTH)

        var isDifferentYear = false

        val builder = StringBuilder()
        if (publishDateCalendar.get(Calendar.YEAR) != currentDateCalendar.get(Calendar.YEAR)) isDifferentYear = true

        if (publishDateCalendar.get(Calendar.MONTH) == currentDateCalendar.get(Calendar.MONTH)) {
            when (currentPublishDay) {
                currentDay - 1 -> builder.append(context.getString(R.string.yesterday))
                currentDay -> builder.append(context.getString(R.string.today))
                currentDay + 1 -> builder.append(context.getString(R.string.tomorrow))
                else -> {
                    builder.append(publishDateCalendar.get(Calendar.DAY_OF_MONTH)).append(" ")
                    builder.append(publishDateCalendar.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG_FORMAT,
                        locale))
                }
            }
        } else {
            builder.append(publishDateCalendar.get(Calendar.DAY_OF_MONTH)).append(" ")
            builder.append(publishDateCalendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG_FORMAT,
                locale))
        }

        // The year is appended only when it differs from the current year.
        if (isDifferentYear) {
            val year = publishDateCalendar.get(Calendar.YEAR)
            builder.append(" ").append(year)
        }

        val hour = publishDateCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = publishDateCalendar.get(Calendar.MINUTE).toString()


        // The hour is not zero-padded, e.g. "9:05".
        builder.append(" · ").append(hour).append(":")
        // pad single-digit minutes with a leading zero
        if (minute.length > 1) builder.append(minute)
        else builder.append("0").append(minute)


        return  builder.toString()
    }

    fun getStringDateLocaleForIso(isoDate: String, pattern: String): String {
        // An empty string gives an empty result.
        if (isoDate.isNotEmpty()) {
            val timeNow = LocalDateTime.now()
            // The pattern must yield both date and time. Otherwise LocalDateTime.parse throws
            // DateTimeParseException, which propagates to the caller.
            val publishDateTime = LocalDateTime.parse(isoDate, DateTimeFormatter.ofPattern(pattern))

            val dayFormater = DateTimeFormatter.ofPattern("dd", Locale("ru"))
            // "LLLL" is the standalone month form. It is capitalized below, so the result looks
            // like "05 Март".
            val monthFormater = DateTimeFormatter.ofPattern("LLLL", Locale("ru"))
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale("ru"))

            val dateNow = timeNow.toLocalDate()
            val publishDate = publishDateTime.toLocalDate()

            // Whole dates are compared here, so yesterday and tomorrow are detected across month
            // and year boundaries.
            val resultDateString = when {
                publishDate == dateNow.minusDays(1) -> "Вчера"
                publishDate == dateNow -> "Сегодня"
                publishDate == dateNow.plusDays(1) -> "Завтра"
                else -> {
                    val day = publishDateTime.format(dayFormater)
                    val month = publishDateTime.format(monthFormater).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale("ru")
                        ) else it.toString()
                    }
                    "$day $month" + if (timeNow.year != publishDateTime.year ) " ${publishDateTime.year}" else ""
                }
            }

            val time = publishDateTime.format(timeFormatter)

            return "$resultDateString · $time"
        }
        return ""
    }

}
