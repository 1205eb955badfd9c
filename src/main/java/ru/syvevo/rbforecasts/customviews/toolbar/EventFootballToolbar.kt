/*
 * Draws a football match header inside a toolbar. The constructor reads two optional icon
 * drawables from XML attributes, then inflates the layout once. setData picks which logo, score,
 * period, status and date views are visible from the event's status. A cancellation pass runs last
 * and overrides what the status branch set. showEvent and hideEvent swap between the match block
 * and the title. The icon click lambdas can be replaced at any time after construction.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

import ru.syvevo.data.mapper.event.mapPeriod
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.EventFootballToolbarLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.formatDateForHeader
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString

class EventFootballToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CustomToolbar(context, attrs) {
    lateinit var binding: EventFootballToolbarLayoutBinding
    /**
     * Both click handlers default to no-ops, so a tap before a setter is called does nothing.
     */
    private var firstItemClick: () -> Unit = { }
    private var rightItemClick: () -> Unit = { }
    /**
     * Each stays null when its attribute is absent, and then createToolbar leaves that icon's
     * visibility as the layout defines it.
     */
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0)
        customFirstItem = styledAttributes.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem =
            styledAttributes.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)
        // The drawables were already pulled out of the TypedArray, so recycling it here does not
        // affect them.
        styledAttributes.recycle()
        // Must come after the attribute reads above, because createToolbar reads customFirstItem
        // and customSecondItem.
        createToolbar()
    }

    @SuppressLint("ResourceType")
    override fun createToolbar() {
        binding =
            EventFootballToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, false)

        customFirstItem?.let { drawable ->
            binding.firstItem.visibility = View.VISIBLE
            binding.firstItem.setImageDrawable(drawable)
        }

        customSecondItem?.let { drawable ->
            binding.rightItem.visibility = View.VISIBLE
            binding.rightItem.setImageDrawable(drawable)
        }

        // The listener reads the field at click time, so a handler set later through the setters
        // takes effect without rebinding.
        binding.firstItem.setOnClickListener {
            firstItemClick.invoke()
        }

        binding.rightItem.setOnClickListener {
            rightItemClick.invoke()
        }

        addView(binding.root)
    }

    fun setData(event: UIEventInfo) {
        // Stops only when there is neither an ampEvent nor any participants. With participants but
        // no ampEvent, execution continues: the logos fall back to the placeholder, and the status
        // switch takes the else branch with an empty date.
        if (event.ampEvent == null && event.singleEvent.participants.isEmpty()) return

        // A null ampEvent, team or logo counts as empty here, so the bundled placeholder is shown
        // instead of loading a URL.
        if (event.ampEvent?.teamHome?.logo.isNullOrEmpty()) {
            binding.firstTeamLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.logo_preview_football_mini
                )
            )
        } else {
            binding.firstTeamLogo.loadImageOrSvg(
                event.ampEvent?.teamHome?.logo ?: ""
            )
        }
        if (event.ampEvent?.teamAway?.logo.isNullOrEmpty()) {
            binding.secondTeamLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.logo_preview_football_mini
                )
            )
        } else {
            binding.secondTeamLogo.loadImageOrSvg(
                event.ampEvent?.teamAway?.logo ?: ""
            )
        }

        // Runs before the status switch, and LIVE and IS_OVER call it again with the same event,
        // which rewrites the same text.
        commonScope(event, context, binding.labelMath)
        // A null ampEvent or null status falls through to the else branch.
        when (event.ampEvent?.newStatus) {
            UIStatus.LIVE -> {
                binding.liveMatch.show(true)
                binding.matchStatusClosed.show(false)
                binding.eventDay.show(false)
                binding.eventTime.show(false)

                binding.eventScore.show(true)
                binding.eventPeriod.show(true)
                commonScope(event, context, binding.labelMath)

                binding.liveMatch.text =
                    context.getString(R.string.live_status_match_str, event.ampEvent?.minute)

                // Missing goal counts become 0; for example, home null and away 2 format as 0 and
                // 2 through from_to_goals.
                val firstTeamGoals: Int = event.ampEvent?.teamHome?.goals ?: 0

                val secondTeamGoals: Int = event.ampEvent?.teamAway?.goals ?: 0

                binding.eventScore.text = context.getString(
                    R.string.from_to_goals,
                    firstTeamGoals,
                    secondTeamGoals
                )
                binding.eventPeriod.text = event.ampEvent?.currentPeriod.mapPeriod()
            }

            UIStatus.IS_OVER -> {
                binding.liveMatch.show(false)
                binding.matchStatusClosed.show(true)
                binding.eventDay.show(false)
                binding.eventTime.show(false)

                binding.eventScore.show(true)
                // The penalty line appears only when both sides have a penalty count; if either is
                // missing, the period view is hidden.
                if (event.ampEvent?.teamAway?.goalsPenalty != null && event.ampEvent?.teamHome?.goalsPenalty != null) {
                    binding.eventPeriod.show(true)
                    binding.eventPeriod.text = context.getString(
                        R.string.penalty_str,
                        event.ampEvent?.teamHome?.goalsPenalty,
                        event.ampEvent?.teamAway?.goalsPenalty
                    )
                } else
                    binding.eventPeriod.show(false)
                commonScope(event, context, binding.labelMath)

                binding.matchStatusClosed.text = context.getString(R.string.exited)
                binding.matchStatusClosed.setBackgroundResource(R.drawable.closed_status_match_bg_str)
                val firstTeamGoals: Int = event.ampEvent?.teamHome?.goals ?: 0

                val secondTeamGoals: Int = event.ampEvent?.teamAway?.goals ?: 0

                binding.eventScore.text = context.getString(
                    R.string.from_to_goals,
                    firstTeamGoals,
                    secondTeamGoals
                )
            }

            UIStatus.NOT_STARTED -> {
                binding.liveMatch.show(false)
                binding.matchStatusClosed.show(false)
                binding.eventDay.show(true)
                binding.eventTime.show(true)

                binding.eventScore.show(false)
                binding.eventPeriod.show(false)

                // The trailing Z is a quoted literal, so no zone is read from the string, and the
                // wall time is interpreted in the time zone set on the next line.
                val formatter = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                formatter.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())

                val parsedDate = formatter.parse(
                    event.ampEvent?.newEventDate?.correctDTZone().orEmpty()
                )
                // Converts milliseconds to whole seconds for toFriendlyDateString. For example,
                // 1700000000123 ms becomes 1700000000, and a null parse result gives 0.
                val dateStart = parsedDate?.time?.div(1000) ?: 0

                binding.eventDay.text = event.ampEvent?.newEventDate?.let { formatDateForHeader(it) }
                // substringAfter keeps only the text after the first dot, so "x.y" yields "y". A
                // string without a dot is kept whole.
                binding.eventTime.text = dateStart
                    .toFriendlyDateString(binding.root.context)
                    .substringAfter(".")
            }

            UIStatus.NONE -> {
                binding.liveMatch.show(false)
                binding.matchStatusClosed.show(false)
                binding.eventDay.show(true)
                binding.eventTime.show(true)

                binding.eventScore.show(true)
                // The score view is shown but its text is not set in this branch, so it keeps
                // whatever an earlier setData call wrote.
                binding.eventPeriod.show(false)

                val formatter = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                formatter.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                // An empty string is turned into null before parsing, so dateStart falls back to
                // 0.
                val parsedDate = event.ampEvent?.newEventDate?.correctDTZone().orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?.let { formatter.parse(it) }
                val dateStart = parsedDate?.time?.div(1000) ?: 0

                binding.eventDay.text = event.ampEvent?.newEventDate?.let { formatDateForHeader(it) }
                binding.eventTime.text = dateStart
                    .toFriendlyDateString(binding.root.context)
                    .substringAfter(".")
            }

            else -> {
                // This branch never touches eventPeriod's visibility, so it stays as a previous
                // call left it.
                binding.liveMatch.show(false)
                binding.matchStatusClosed.show(false)
                binding.eventDay.show(true)
                binding.eventTime.show(true)

                binding.eventScore.show(true)

                val formatter = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                formatter.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                val parsedDate = event.ampEvent?.newEventDate?.correctDTZone().orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?.let { formatter.parse(it) }
                val dateStart = parsedDate?.time?.div(1000) ?: 0

                binding.eventDay.text = event.ampEvent?.newEventDate?.let { formatDateForHeader(it) }
                binding.eventTime.text = dateStart
                    .toFriendlyDateString(binding.root.context)
                    .substringAfter(".")
            }
        }

        event.ampEvent?.let {
            // Runs after the status switch, so a canceled match overrides its visibility choices:
            // the score and time are hidden, and the status chip shows the cancel text with its
            // own background.
            if (it.canceled) {
                binding.liveMatch.show(false)
                binding.matchStatusClosed.show(true)
                binding.eventDay.show(true)
                binding.eventTime.show(false)

                binding.eventScore.show(false)

                // Becomes null when newEventDate is missing, which clears the day text.
                binding.eventDay.text = event.ampEvent?.newEventDate?.let { date -> formatDateForHeader(date) }
                binding.matchStatusClosed.text = context.getString(R.string.match_canceled)
                binding.matchStatusClosed.setBackgroundResource(R.drawable.canceled_status_match_bg_str)
            }
        }
    }

    /**
     * The first-leg label of an associated match. labelMath is only ever shown here, never hidden
     * or cleared, so text from an earlier call stays.
     */
    private fun commonScope(event: UIEventInfo, context: Context, labelMath: TextView) {
        // Acts only when the flag is exactly true; a null ampEvent or false leaves the label as it
        // is. The away confrontation score is printed before the home one, so away 1 and home 2
        // render a bold "1:2" after the prefix string.
        if (event.ampEvent?.isAssociatedMatches == true) {
            labelMath.show(true)
            labelMath.text = Html.fromHtml(
                context.getString(R.string.previous_second_match) + " <b>" +
                        "${event.ampEvent?.teamAwayConfrontation?.goals ?: 0}" +
                        ":" +
                        "${event.ampEvent?.teamHomeConfrontation?.goals ?: 0}" +
                        "</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * The share handler drives the right icon, and the navigate handler below drives the first
     * icon.
     */
    fun setOnShareClickListener(share: () -> Unit) {
        rightItemClick = share
    }

    fun setOnNavigateClickListener(navigate: () -> Unit) {
        firstItemClick = navigate
    }

    fun showEvent() {
        binding.eventContainer.visibility = View.VISIBLE
        binding.title.visibility = View.GONE
        // Hides the label even if commonScope filled it in.
        binding.labelMath.visibility = View.GONE
    }

    fun hideEvent() {
        binding.eventContainer.visibility = View.GONE
        binding.title.visibility = View.VISIBLE
        // The label's text is written only by commonScope, so once any event has filled it, hiding
        // the event shows the label again.
        binding.labelMath.visibility =
            if (binding.labelMath.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Left empty, so calls through the CustomToolbar type do not change any text in this layout.
     */
    override fun setTitleText(text: String) {
    }
}
