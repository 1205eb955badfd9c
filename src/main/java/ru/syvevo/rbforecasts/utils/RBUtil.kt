/*
 * Stateless helpers for screens and older Java callers: a network check, size, coefficient and
 * date text, star and tinted drawables, keyboard, toolbar and window tweaks, bitmap files and a
 * SHA-256 key. The date helpers take Unix seconds, milliseconds or ISO text and mostly format with
 * a Russian locale; the Java-facing date ones all go through parseLegacyDate first. Apart from the
 * last-click time kept by each DebounceOnClickListener instance, nothing here holds state between
 * calls; helpers that take no Context read App.appContext instead.
 */
package ru.syvevo.rbforecasts.utils

import android.content.Context
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.LayerDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import ru.syvevo.rbforecasts.models.data.tips.SortedTipsterData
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
     * Runs listenerBlock only when at least interval ms have passed since the last accepted click;
     * rejected clicks do not move the timer, so with interval 500 clicks at 1000, 1300 and 1600 ms
     * run the first and third (1600 - 1000 = 600). lastClickTime starts at 0, so the first click
     * passes because the wall clock is far beyond any interval.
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

    /**
     * Below API 29 it asks the deprecated activeNetworkInfo whether it is connected; from 29 on it
     * reads the active network's capabilities. A missing network or missing capabilities gives
     * false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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
     * Expects "<number> <unit>" text: "1234.5 MB" becomes "1 234.5 MB", and the last
     * space-separated token is kept as the unit. A single token, a zero value or an unparsable
     * number returns the input unchanged. "#,###.#" keeps at most one decimal, so "2.56 GB" shows
     * as "2.6 GB".
     */
    fun getFormatSize(sizeText: String): String {
        try {
            val sizeList = sizeText.split(" ").toTypedArray()
            if (sizeList.size > 1) {
                val newFloatSize = sizeList[0].toFloat()
                if (newFloatSize != 0F) {
                    val symbols = DecimalFormatSymbols(Locale.getDefault())
                    // Fixed separators make the output the same whatever the device locale.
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
     * Picks one label in order: published within the last 72 hours gives NEW. Otherwise an endTime
     * at most 30 days away shows whole days, then hours, then minutes left. Under a minute left
     * gives an empty string, and an end already passed gives PASS. Anything else gives SHOW.
     * Counts are truncated, so 1 day 23 h shows "1" day and 90 minutes shows 1 hour; a past
     * endTime makes every count zero or negative and lands on PASS.
     */
    fun getEndTimeText(context: Context, endTime: Long, publishedTime: Long = 0): String {
        val now = System.currentTimeMillis()
        val diffByPublish = endTime - now
        // Measured from publishedTime up to now, unlike the other differences, which run from now
        // to endTime.
        val publishDateDiffByHour = getDateDiff(now - publishedTime, TimeUnit.HOURS)
        val diffByDays = getDateDiff(diffByPublish, TimeUnit.DAYS)
        val diffByHours = getDateDiff(diffByPublish, TimeUnit.HOURS)
        val diffByMin = getDateDiff(diffByPublish, TimeUnit.MINUTES)
        val diffSec = getDateDiff(diffByPublish, TimeUnit.SECONDS)

        return when {
            (publishedTime != 0L && publishDateDiffByHour <= 72L) -> EndTimeEnum.NEW.value

            (endTime != 0L && diffByDays <= 30L) ->
                when {
                    (1 <= diffByDays && diffByDays <= 30) -> {
                        context.getString(R.string.end_time_day_txt, "$diffByDays")
                    }
                    (diffByHours > 0) -> {
                        context.getString(R.string.end_time_hour_txt, "$diffByHours")
                    }
                    (diffByMin > 0) -> {
                        context.getString(R.string.end_time_min_txt, "$diffByMin")
                    }
                    (diffSec > 0) -> {
                        // Leaves the function directly with empty text; the label is blank while
                        // only seconds remain.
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
     * TimeUnit.convert truncates toward zero: 59 999 ms is 0 minutes and -59 999 ms is also 0.
     */
    private fun getDateDiff(
        diffInMillies: Long,
        timeUnit: TimeUnit
    ): Long {
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS)
    }


    /**
     * Wraps an HTML fragment in a full page whose stylesheet href is relative, so it resolves
     * against whatever base URL the page is loaded with.
     */
    fun addDecodratorTag(html: String): String {

        return "<html>" +
                " <head><link rel='stylesheet' type='text/css' href='styles.css' /> </head>" +
                "<body>" + html +"</body></html>"
    }

    /**
     * Ratings 1 to 5 map to small star drawables; any other rating, or a null context, gives null.
     */
    @JvmStatic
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

    /**
     * Same mapping as getIconByRating, but to the large star set; out-of-range ratings and a null
     * context give null.
     */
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
        // context must be non-null; the !! throws NullPointerException otherwise.
        val drawable = ContextCompat.getDrawable(context!!, drawableId)
        var newDrawable: Drawable? = null
        if (drawable != null) {
            val color = ContextCompat.getColor(context, colorId)
            // mutate() gives the wrapped drawable its own state, so the tint does not spread to
            // other drawables loaded from the same resource.
            newDrawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(newDrawable, color)
            // SRC_ATOP paints the colour only where the drawable already has pixels, keeping its
            // shape and alpha.
            DrawableCompat.setTintMode(newDrawable, PorterDuff.Mode.SRC_ATOP)
        }
        return newDrawable
    }

    /**
     * timestampUnix is in seconds. When the year and month match today's, the day-of-month is
     * compared to choose yesterday, today or tomorrow; otherwise the text is "day month", plus the
     * year when it differs. Then " · H:mm" is appended. A date of 5 March 2023 at 09:07, seen in
     * 2024, gives "5 <month name> 2023 · 9:07".
     */
    fun getStringDateLocale(context: Context, timestampUnix: Long): String{
        val date = java.sql.Date(timestampUnix * 1000)
        val locale = Locale("ru")
        val publishDateCalendar = GregorianCalendar(TimeZone.getDefault(), locale)
            .apply {
                time = date
            }

        // Default time zone, the same one the publish calendar uses, so the day, month and year
        // fields compare like for like.
        val currentDateCalendar: Calendar = GregorianCalendar()
        val currentDay = currentDateCalendar.get(Calendar.DAY_OF_MONTH)
        val currentPublishDay = publishDateCalendar.get(Calendar.DAY_OF_MONTH)

        var isDifferentYear = false

        val builder = StringBuilder()
        if (publishDateCalendar.get(Calendar.YEAR) != currentDateCalendar.get(Calendar.YEAR)) isDifferentYear = true

        if (!isDifferentYear && publishDateCalendar.get(Calendar.MONTH) == currentDateCalendar.get(Calendar.MONTH)) {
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

        if (isDifferentYear) {
            val year = publishDateCalendar.get(Calendar.YEAR)
            builder.append(" ").append(year)
        }

        // HOUR_OF_DAY (0-23) is appended unpadded, so nine o'clock shows "9"; only the minutes are
        // padded below.
        val hour = publishDateCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = publishDateCalendar.get(Calendar.MINUTE).toString()


        builder.append(" · ").append(hour).append(":")
        // pad single-digit minutes with a leading zero
        if (minute.length > 1) builder.append(minute)
        else builder.append("0").append(minute)


        return  builder.toString()
    }

    /**
     * isoDate must match the caller's pattern, or LocalDateTime.parse throws. Whole dates are
     * compared, so 31 January and 1 February count as consecutive days. "dd" pads the day ("05"),
     * the month's name gets an upper-case first letter, and the year is added only when it differs
     * from now. "HH:mm" pads both parts. Empty input returns empty text.
     */
    fun getStringDateLocaleForIso(isoDate: String, pattern: String): String {
        if (isoDate.isNotEmpty()) {
            val timeNow = LocalDateTime.now()
            val publishDateTime = LocalDateTime.parse(isoDate, DateTimeFormatter.ofPattern(pattern))

            val dayFormater = DateTimeFormatter.ofPattern("dd", Locale("ru"))
            val monthFormater = DateTimeFormatter.ofPattern("LLLL", Locale("ru"))
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale("ru"))

            val dateNow = timeNow.toLocalDate()
            val publishDate = publishDateTime.toLocalDate()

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


    // The helpers below serve the older-version Java classes, which call them statically.

    /**
     * Tints the drawable with the colour resource in place; returns it for chaining (null stays null).
     */
    @JvmStatic
    fun getColorizeForDrawable(context: Context, drawable: Drawable?, @ColorRes colorId: Int): Drawable? {
        // No mutate() here, unlike getColorizedDrawable: the tint lands on the very object passed
        // in.
        if (drawable == null) return null
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId))
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    /**
     * Resource-id overload for Java callers; it hands over to getColorizedDrawable, which creates
     * a tinted copy.
     */
    @JvmStatic
    fun getColorizeForDrawable(context: Context, @DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable? =
        getColorizedDrawable(context, drawableId, colorId)

    /** The second drawable drawn over the first. */
    @JvmStatic
    fun combineDrawable(bottom: Drawable, top: Drawable): Drawable = LayerDrawable(arrayOf(bottom, top))

    /**
     * Scales by screen density: 56 dp at density 2.75 gives 154.0 px.
     */
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    /** Sets the toolbar's height in dp. */
    @JvmStatic
    fun resizeToolbar(toolbar: Toolbar, heightDp: Int) {
        // Reassigning layoutParams is what makes the view pick up the new height; toInt() drops
        // the fraction, so 154.9 px becomes 154.
        val params = toolbar.layoutParams
        params.height = dpToPx(toolbar.resources, heightDp).toInt()
        toolbar.layoutParams = params
        // The minimum height follows, so a larger earlier minimum cannot keep the toolbar taller
        // than asked.
        toolbar.minimumHeight = params.height
    }

    @JvmStatic
    fun showProgressBar(progressContainer: View) {
        progressContainer.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideProgressBar(progressContainer: View) {
        // GONE also frees the container's space in the layout, where INVISIBLE would keep it.
        progressContainer.visibility = View.GONE
    }

    @JvmStatic
    fun hideKeyboardFrom(view: View?) {
        // A null view is a no-op.
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view still provides a window token to close the keyboard
        // from.
        hideKeyboardFrom(activity.currentFocus ?: activity.window.decorView)
    }

    /** True while an input method is shown for the focused view of the app. */
    @JvmStatic
    fun isShowKeyboard(): Boolean {
        val imm = ru.syvevo.rbforecasts.App.appContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.isAcceptingText
    }

    /** Closes the app's tasks and starts it again from the given activity. */
    @JvmStatic
    fun restartRBApp(context: Context, startActivity: Class<*>) {
        val intent = Intent(context, startActivity)
        // CLEAR_TASK only takes effect together with NEW_TASK; the existing task's activities are
        // finished before the new one starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /** The app's label and its primary colour in the recent-tasks list. */
    @JvmStatic
    fun setTaskDescriptionInRbTheme(activity: Activity) {
        activity.setTaskDescription(
            ActivityManager.TaskDescription(
                activity.getString(R.string.app_name), null, ContextCompat.getColor(activity, R.color.colorPrimary)
            )
        )
    }

    @JvmStatic
    fun disableAutoFill(window: Window) {
        // importantForAutofill exists from API 26 (O); on older versions nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    /** The field refuses a whitespace as its first character. */
    @JvmStatic
    fun disableFirstWhitespaceTextView(editText: EditText) {
        // The filter is added to the field's existing ones. It acts only on text inserted at
        // position 0 whose first character is whitespace, replacing it with the text minus its
        // leading whitespace: pasting "  abc" into an empty field gives "abc", and typing a space
        // there gives "". Returning null accepts any other input as typed.
        editText.filters = editText.filters + InputFilter { source, start, end, _, dstart, _ ->
            if (dstart == 0 && end > start && Character.isWhitespace(source[start])) source.subSequence(start, end).trimStart() else null
        }
    }

    @JvmStatic
    fun setTextAppearance(textView: TextView, styleId: Int) {
        textView.setTextAppearance(styleId)
    }

    @JvmStatic
    fun getSpannableString(text: String, @ColorRes colorId: Int): Spannable {
        // The span covers the whole text, from 0 to its length; the colour is resolved through
        // App.appContext.
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(ru.syvevo.rbforecasts.App.appContext, colorId)
        spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** Writes the bitmap as JPEG to dir/name.jpg (the cache directory by default). */
    @JvmStatic
    @JvmOverloads
    fun bitmapToFile(
        bitmap: Bitmap, name: String,
        dir: String = ru.syvevo.rbforecasts.App.appContext.cacheDir.path
    ): File {
        // An existing file with the same name is overwritten. JPEG quality is 90, and use{} closes
        // the stream even when compress throws.
        val file = File(dir, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    @JvmStatic
    fun bitmapToImage(bitmap: Bitmap, name: String): File = bitmapToFile(bitmap, name)

    @JvmStatic
    fun fileToBitmap(file: File): Bitmap? = BitmapFactory.decodeFile(file.path)

    /** A coefficient with two decimals ("1.85"); an empty or unparsable one stays as it is. */
    @JvmStatic
    fun getFactorRbFormat(factor: Any?): String? {
        // A comma is read as a decimal point, and Locale.US keeps a dot in the output: "1,5" gives
        // "1.50" and 2 gives "2.00". Text that is not numeric, such as "abc", comes back as its
        // toString(); null stays null.
        val value = factor?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: return factor?.toString()
        return String.format(Locale.US, "%.2f", value)
    }

    /** Date text (ISO "yyyy-MM-dd'T'HH:mm:ss" or Unix seconds) as "d MMMM yyyy, HH:mm". */
    @JvmStatic
    fun getStringDateOfRbPattern(date: Any?): String? {
        // Null when the value is null or matches none of the formats parseLegacyDate accepts.
        val parsed = parseLegacyDate(date) ?: return null
        return SimpleDateFormat("d MMMM yyyy, HH:mm", Locale("ru")).format(parsed)
    }

    /** The time of the date ("HH:mm"); withDate adds the day and month before it. */
    @JvmStatic
    fun getStringTimeOfRbPattern(date: String?, withDate: Boolean): String? {
        val parsed = parseLegacyDate(date) ?: return null
        // For the same instant, withDate gives "5 <month>, 14:30" where false gives "14:30".
        val pattern = if (withDate) "d MMMM, HH:mm" else "HH:mm"
        return SimpleDateFormat(pattern, Locale("ru")).format(parsed)
    }

    @JvmStatic
    fun getDateWithStringMonth(date: String?): String? {
        // Day, month name and year, without the time; null when parsing fails.
        val parsed = parseLegacyDate(date) ?: return null
        return SimpleDateFormat("d MMMM yyyy", Locale("ru")).format(parsed)
    }

    /**
     * Text made only of digits, with an optional sign, is treated as Unix seconds: "1700000000" is
     * multiplied by 1000 for milliseconds. Other text is tried against the three patterns in
     * order, and the first that parses wins, in the device time zone. parse(String) need not
     * consume the whole text, so trailing zones or fractions after the seconds are ignored. The
     * date-only pattern comes last because it would also match the front of the longer forms and
     * lose the time.
     */
    private fun parseLegacyDate(date: Any?): Date? {
        val text = date?.toString() ?: return null
        text.toLongOrNull()?.let { return Date(TimeUnit.SECONDS.toMillis(it)) }
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(text)
            } catch (e: java.text.ParseException) {
            }
        }
        return null
    }

    /** Milliseconds (Unix) formatted in the time zone with the pattern. */
    @JvmStatic
    fun getStringDate(dateMillis: Long, timeZone: String, pattern: String): String {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
        val format = SimpleDateFormat(pattern, Locale("ru"))
        format.timeZone = TimeZone.getTimeZone(timeZone)
        return format.format(Date(dateMillis))
    }

    /** Milliseconds (Unix) formatted with the pattern in the device's time zone. */
    @JvmStatic
    fun getStringDate(dateMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale("ru")).format(Date(dateMillis))

    /** The date text parsed with the pattern, in milliseconds; null when it does not parse. */
    @JvmStatic
    fun getLongDate(date: String, pattern: String): Long? = try {
        // parse signals failure by throwing ParseException, which the catch below turns into null.
        SimpleDateFormat(pattern, Locale("ru")).parse(date)?.time
    } catch (e: java.text.ParseException) {
        null
    }

    /** The sport's slug for the sport's name shown (the sport_types string array pairs them). */
    @JvmStatic
    fun getParameterSportTypes(context: Context, sportName: String): String? {
        // The two arrays are paired by index; a name repeated in the names array resolves to its
        // first position, and an unknown name gives null.
        val names = context.resources.getStringArray(R.array.sport_types_names)
        val slugs = context.resources.getStringArray(R.array.sport_types_slugs)
        val index = names.indexOf(sportName)
        return if (index >= 0) slugs[index] else null
    }

    /** The key that a social account's identifier signs in with: its SHA-256 in hex. */
    @JvmStatic
    fun makeKeyForUid(uid: String): String =
        MessageDigest.getInstance("SHA-256").digest(uid.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Tipsters with new tips first, the rest after, each group in its order. */
    @JvmStatic
    fun reArrangeTipsterDataList(list: MutableList<SortedTipsterData>) {
        // The key is a Boolean and true sorts above false, so tipsters with newTipsCount above 0
        // come first; a null count is treated as 0.
        list.sortByDescending { (it.newTipsCount ?: 0) > 0 }
    }
}
