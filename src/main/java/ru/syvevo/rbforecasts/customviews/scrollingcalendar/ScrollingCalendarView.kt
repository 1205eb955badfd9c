/*
 * Shows a horizontal strip of day items around a chosen date. setSelection turns the millis, or
 * the current time when null, into a UTC LocalDate, and generateDateList builds items for offsets
 * −6..+6 from it. Each item is labelled, and only dates within 30 days of today are submitted to
 * the adapter. The strip stays empty until setSelection is called. Item clicks from the adapter
 * are forwarded through onDateItemClick.
 */
package ru.syvevo.rbforecasts.customviews.scrollingcalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import java.time.LocalDate
import java.time.Month
import java.time.Period
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.customviews.scrollingcalendar.adapter.ScrollingCalendarAdapter
import ru.syvevo.rbforecasts.customviews.scrollingcalendar.model.DateItem
import ru.syvevo.rbforecasts.databinding.ScrollingCalendarViewLayoutBinding
import ru.syvevo.rbforecasts.extensions.firstLetterToUpperCase
import ru.syvevo.rbforecasts.extensions.toLocalDateUTC
import ru.syvevo.rbforecasts.extensions.toMillisUTC

/**
 * Together with DAYS_AFTER, this gives the window −6..+6 around the central date, which is 13
 * candidate items.
 */
private const val DAYS_BEFORE = 6

private const val DAYS_AFTER = 6

/**
 * A date counts as actual only if it is strictly earlier than today plus this many days, so
 * today+30 is already excluded.
 */
private const val MAX_DAYS_ACTUAL = 30L

class ScrollingCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned by inflateView during construction, so it is set once the constructor returns.
     */
    lateinit var binding: ScrollingCalendarViewLayoutBinding

    /**
     * The adapter's lambda reads this property on every click, so replacing it later still takes
     * effect.
     */
    var onDateItemClick: (Long) -> Unit = { }

    private val scrollingCalendarAdapter = ScrollingCalendarAdapter(onItemClick = { onDateItemClick(it) })
    private val monthAbbreviations: Map<Month, String> = mapOf(
        Month.JANUARY to context.getString(R.string.month_abbr_january),
        Month.FEBRUARY to context.getString(R.string.month_abbr_february),
        Month.MARCH to context.getString(R.string.month_abbr_march),
        Month.APRIL to context.getString(R.string.month_abbr_april),
        Month.MAY to context.getString(R.string.month_abbr_may),
        Month.JUNE to context.getString(R.string.month_abbr_june),
        Month.JULY to context.getString(R.string.month_abbr_july),
        Month.AUGUST to context.getString(R.string.month_abbr_august),
        Month.SEPTEMBER to context.getString(R.string.month_abbr_september),
        Month.OCTOBER to context.getString(R.string.month_abbr_october),
        Month.NOVEMBER to context.getString(R.string.month_abbr_november),
        Month.DECEMBER to context.getString(R.string.month_abbr_december)
    )
    private val viewScope = MainScope()

    /**
     * Runs after the property initializers above it, so scrollingCalendarAdapter already exists
     * when inflateView attaches it.
     */
    init {
        inflateView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewScope.cancel()
    }

    private fun inflateView() {
        // Inflated without attaching, then added explicitly with addView below.
        binding = ScrollingCalendarViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        binding.calendarRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = scrollingCalendarAdapter
        }
        addView(binding.root)
    }

    fun setSelection(selection: Long?) {
        generateDateList(if (selection != null) selection.toLocalDateUTC() else System.currentTimeMillis().toLocalDateUTC())
    }

    private fun generateDateList(centralDate: LocalDate) {
        val rvList = mutableListOf<DateItem>()
        // The index (0..12) becomes the item id, while day is the offset. For example, index 6 is
        // day 0, the central date.
        for ((index, day) in (-DAYS_BEFORE..DAYS_AFTER).withIndex()) {
            val date = centralDate.plus(Period.ofDays(day))
            rvList.add(DateItem(
                index,
                when {
                    // These labels are relative to today, not to the central date; any other date
                    // gets its short Russian weekday name with the first letter capitalised.
                    isYesterday(date) -> context.getString(R.string.yesterday)
                    isToday(date) -> context.getString(R.string.today)
                    isTomorrow(date) -> context.getString(R.string.tomorrow)
                    else -> date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale("ru")).firstLetterToUpperCase()
                },
                date.dayOfMonth.toString(),
                monthAbbreviations[date.month] ?: "",
                date.toMillisUTC(),
                isToday(date),
                day == 0,
                isActual(date)
            ))
        }
        // Dropping non-actual dates only trims the tail. For example, with the central date at
        // today+25, today+30 and today+31 are removed, leaving 11 items with ids 0..10.
        scrollingCalendarAdapter.submitList(rvList.filter { it.isActual })
    }

    private fun isToday(date: LocalDate) = date == LocalDate.now()

    private fun isYesterday(date: LocalDate) = date == LocalDate.now().minusDays(1)

    private fun isTomorrow(date: LocalDate) = date == LocalDate.now().plusDays(1)

    private fun isActual(date: LocalDate) = date < LocalDate.now().plusDays(MAX_DAYS_ACTUAL)

}
