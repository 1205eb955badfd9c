/*
 * Builds a hockey match header inside a toolbar and fills it from a UIEventInfo. Construction
 * reads two optional icon drawables from the CustomToolbar styled attributes, then createToolbar
 * inflates the layout into binding and adds it to this view, so binding is ready once init
 * finishes. setData chooses team logos with a fallback drawable, then branches on the event status
 * to choose which day, time, score and status labels are shown and what they read. A canceled flag
 * is checked last and overrides the status branch. showEvent and hideEvent switch between the
 * event container and the plain title.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.EventHockeyToolbarLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.formatDateForHeader
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString

class EventHockeyToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CustomToolbar(context, attrs) {

    /**
     * Assigned only in createToolbar, which init calls, so every other method relies on init
     * having run.
     */
    lateinit var binding: EventHockeyToolbarLayoutBinding

    /**
     * Both callbacks default to no-ops; the click listeners read these fields at click time, so
     * the setters below can replace them after construction.
     */
    private var firstItemClick: () -> Unit = {}
    private var rightItemClick: () -> Unit = {}

    /**
     * Null means the attribute was absent and that button keeps the visibility the layout gives
     * it.
     */
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0)
        // Attribute indices within R.styleable.CustomToolbar
        customFirstItem = typedArray.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = typedArray.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)
        // The drawables are read before recycling, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        // Runs after the drawables are read, because createToolbar uses them to show and fill the
        // two buttons.
        createToolbar()
    }

    override fun createToolbar() {
        // Inflated with attachToRoot false and added explicitly with addView at the end.
        binding = EventHockeyToolbarLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )

        binding.apply {

            customFirstItem?.let {
                firstItem.isVisible = true
                firstItem.setImageDrawable(it)
            }

            customSecondItem?.let {
                rightItem.isVisible = true
                rightItem.setImageDrawable(it)
            }

            // The lambda calls the field's current value, not the value at registration, so later
            // setter calls take effect without new listeners.
            firstItem.setOnClickListener { firstItemClick.invoke() }
            rightItem.setOnClickListener { rightItemClick.invoke() }
        }

        addView(binding.root)
    }

    fun setData(event: UIEventInfo) {

        // Returns early and leaves the views unchanged only when there is neither an ampEvent nor
        // any participant; with no ampEvent but participants, fallback logos are shown and the
        // status falls to the else branch.
        if (event.ampEvent == null && event.singleEvent.participants.isEmpty()) return

        binding.apply {
            // A null or empty logo URL shows the bundled hockey placeholder instead of loading an
            // image.
            if (!event.ampEvent?.teamHome?.logo.isNullOrEmpty()) {
                firstTeamLogo.loadImageOrSvg(event.ampEvent?.teamHome?.logo ?: "")
            } else {
                firstTeamLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.logo_preview_hockey_mini
                    )
                )
            }
            if (!event.ampEvent?.teamAway?.logo.isNullOrEmpty()) {
                secondTeamLogo.loadImageOrSvg(event.ampEvent?.teamAway?.logo ?: "")
            } else {
                secondTeamLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.logo_preview_hockey_mini
                    )
                )
            }

            // A null ampEvent or an unlisted status reaches the else branch.
            when (event.ampEvent?.newStatus) {
                UIStatus.NOT_STARTED -> {
                    liveMatch.show(false)
                    matchStatusClosed.show(false)
                    eventDay.show(true)
                    eventTime.show(true)
                    eventScore.show(false)
                    // The parser's zone is the system default, so the quoted 'Z' is matched as
                    // text and the digits are read as local time; a string that does not match the
                    // pattern makes parse throw.
                    val currentDate = event.ampEvent?.newEventDate
                    val format = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                    )
                    format.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    val date = currentDate?.correctDTZone()?.ifEmpty { null }?.let { format.parse(it) }
                    // Milliseconds become seconds for toFriendlyDateString, so 1700000000123 gives
                    // 1700000000; a missing or empty date gives 0.
                    val timeStamp = (date?.time ?: 0L) / 1000
                    eventDay.text = event.ampEvent?.newEventDate?.let { formatDateForHeader(it) }
                    // Keeps the text after the first dot; if the friendly string has no dot,
                    // substringAfter returns the whole string.
                    eventTime.text =
                        timeStamp.toFriendlyDateString(root.context).substringAfter(".")
                }
                UIStatus.LIVE -> {
                    liveMatch.show(true)
                    matchStatusClosed.show(false)
                    eventDay.show(false)
                    eventTime.show(false)
                    eventScore.show(true)
                    // With a minute value the label uses the formatted minute string, otherwise
                    // the plain live label.
                    liveMatch.text =
                        if (!event.ampEvent?.minute.isNullOrEmpty()) {
                            context.getString(
                                R.string.live_status_match_str,
                                event.ampEvent?.minute
                            )
                        } else {
                            context.getString(R.string.live)
                        }

                    // Missing goal counts are shown as 0.
                    val home = event.ampEvent?.teamHome?.goals ?: 0
                    val away = event.ampEvent?.teamAway?.goals ?: 0

                    eventScore.text = context.getString(R.string.from_to_goals, home, away)
                }
                UIStatus.IS_OVER -> {
                    liveMatch.show(false)
                    matchStatusClosed.show(true)
                    eventDay.show(false)
                    eventTime.show(false)
                    eventScore.show(true)
                    matchStatusClosed.text = context.getString(R.string.exited)
                    matchStatusClosed.setBackgroundResource(R.drawable.closed_status_match_bg_str)

                    val home = event.ampEvent?.teamHome?.goals ?: 0
                    val away = event.ampEvent?.teamAway?.goals ?: 0

                    val homePenalty = event.ampEvent?.teamHome?.goalsPenalty ?: 0
                    val awayPenalty = event.ampEvent?.teamAway?.goalsPenalty ?: 0

                    eventScore.text = context.getString(R.string.from_to_goals, home, away)

                    // The penalty format is used only when both penalty counts are non-null; for
                    // example home 2 and away 2 with penalties 3 and 1 pass 2, 3, 2, 1 in home,
                    // homePenalty, away, awayPenalty order.
                    if (
                        event.ampEvent?.teamAway?.goalsPenalty != null &&
                        event.ampEvent?.teamHome?.goalsPenalty != null
                    )
                        eventScore.text = context.getString(
                            R.string.from_to_goals_and_bullets,
                            home, homePenalty, away, awayPenalty
                        )
                }
                else -> {
                    // Same date handling as NOT_STARTED, but the score label is also made visible.
                    liveMatch.show(false)
                    matchStatusClosed.show(false)
                    eventDay.show(true)
                    eventTime.show(true)
                    eventScore.show(true)
                    val currentDate = event.ampEvent?.newEventDate
                    val format = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                    )
                    format.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    val date = currentDate?.correctDTZone()?.ifEmpty { null }?.let { format.parse(it) }
                    val timeStamp = (date?.time ?: 0L) / 1000
                    eventDay.text = event.ampEvent?.newEventDate?.let { formatDateForHeader(it) }
                    eventTime.text =
                        timeStamp.toFriendlyDateString(root.context).substringAfter(".")
                }
            }

            // Checked after the status branch, so a canceled event replaces whatever that branch
            // showed: the day stays visible while time and score are hidden.
            if (event.ampEvent?.canceled == true) {
                liveMatch.show(false)
                matchStatusClosed.show(true)
                eventDay.show(true)
                eventTime.show(false)
                eventScore.show(false)
                matchStatusClosed.text = context.getString(R.string.match_canceled)
                matchStatusClosed.setBackgroundResource(R.drawable.canceled_status_match_bg_str)
            }
        }
    }

    /**
     * Empty override, so title text passed here is ignored and the title view is never set by this
     * class.
     */
    override fun setTitleText(text: String) {
    }

    fun setOnShareClickListener(share: () -> Unit) {
        rightItemClick = share
    }

    fun setOnNavigateClickListener(navigate: () -> Unit) {
        firstItemClick = navigate
    }

    /**
     * The container and the title are always given opposite visibility.
     */
    fun showEvent() {
        binding.eventContainer.isVisible = true
        binding.title.isVisible = false
    }

    fun hideEvent() {
        binding.eventContainer.isVisible = false
        binding.title.isVisible = true
    }
}
