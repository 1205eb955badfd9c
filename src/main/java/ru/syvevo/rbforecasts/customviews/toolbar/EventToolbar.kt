/*
 * Builds a toolbar that shows an event header: two optional action icons, both team logos, and a
 * day line and time-or-score line chosen by event status. The init block reads the icon drawables
 * from styled attributes before createToolbar inflates the layout, so the icons are known when it
 * is built. Click listeners call mutable lambdas at click time, so the navigate and share handlers
 * can be set before or after inflation. setData resolves logos, participant ids, a status id and a
 * date, then one branch writes eventDay and eventTime. showEvent and hideEvent switch between the
 * event container and the plain title.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.EventToolbarLayoutBinding
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg

class EventToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomToolbar(context, attrs) {

    /**
     * Assigned only by createToolbar, which init calls. setData, showEvent and hideEvent read it,
     * so they need createToolbar to have run first.
     */
    lateinit var binding: EventToolbarLayoutBinding

    /**
     * Both handlers start as no-ops, so a click before a handler is set does nothing. The
     * listeners read these properties on each click, so a later setter call takes effect without
     * registering the listener again.
     */
    private var firstItemClick: () -> Unit = {}
    private var rightItemClick: () -> Unit = {}

    /**
     * These are null when the attribute is absent. The matching ImageView is then left with the
     * visibility and image the layout gives it.
     */
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0)
        // Attributes are read from the CustomToolbar styleable. They must be read
        // before createToolbar, which uses customFirstItem, and the array is recycled once read.
        customFirstItem = typedArray.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = typedArray.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)
        typedArray.recycle()

        createToolbar()
    }

    override fun createToolbar() {
        // The layout is inflated with attachToRoot false, so it is not added to this view yet. The
        // addView at the end of this method attaches it exactly once.
        binding = EventToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, false)

        binding.apply {
            // An icon is made visible only when its drawable was supplied. Neither branch hides an
            // icon.
            customFirstItem?.let {
                firstItem.visibility = View.VISIBLE
                firstItem.setImageDrawable(customFirstItem)
            }

            customSecondItem?.let {
                rightItem.visibility = View.VISIBLE
                rightItem.setImageDrawable(customSecondItem)
            }

            // Each lambda reads firstItemClick or rightItemClick when the click happens, not when
            // the listener is created.
            firstItem.setOnClickListener {
                firstItemClick()
            }

            rightItem.setOnClickListener {
                rightItemClick()
            }
        }

        addView(binding.root)
    }

    /**
     * The body is empty, so a title set through the base toolbar API leaves this view unchanged.
     */
    override fun setTitleText(text: String) {}

    fun setData(event: UIEventInfo) {
        // Participants come from singleEvent, or from ampEvent when that list is empty. The result
        // is an empty list when neither has any.
        val teams = event.singleEvent.participants.ifEmpty { event.ampEvent?.participants ?: listOf() }
        // takeIf turns a null or empty logo into null, so the ampEvent team logo is tried next,
        // and then "". With one participant, firstOrNull and lastOrNull return the same team, so
        // both sides show the same logo.
        val logoHome =
            teams.firstOrNull()?.logo.takeIf { !it.isNullOrEmpty() } ?: event.ampEvent?.teamHome?.logo ?: ""
        val logoAway =
            teams.lastOrNull()?.logo.takeIf { !it.isNullOrEmpty() } ?: event.ampEvent?.teamAway?.logo ?: ""

        // Returns only when all four checks show there is nothing to display. The views then keep
        // whatever a previous call wrote.
        if (
            logoHome.isEmpty() &&
            logoAway.isEmpty() &&
            event.singleEvent.id == 0 &&
            event.ampEvent == null
        ) return

        with(binding) {
            firstTeamLogo.loadImageOrSvg(
                logoHome
            )
            secondTeamLogo.loadImageOrSvg(
                logoAway
            )

            // These map the team ids in odds to participant ids in newOdds. Each stays 0 when no
            // participant matches. When several participants match, the last one wins.
            var homeId: Long = 0
            var awayId: Long = 0
            for (i in event.newOdds.participants.indices) {
                if (event.newOdds.participants[i].teamId == event.odds.firstTeamId) {
                    homeId = event.newOdds.participants[i].id
                }

                if (event.newOdds.participants[i].teamId == event.odds.secondTeamId) {
                    awayId = event.newOdds.participants[i].id
                }
            }

            // A nonzero newOdds.statusId is used as it is. Otherwise ampEvent.newStatus is mapped,
            // and a null ampEvent or an unlisted status gives EXPECTED. For example, statusId 0
            // with RETIRED gives FINISHED.id.
            val status =
                if (event.newOdds.statusId != 0) event.newOdds.statusId else when (event.ampEvent?.newStatus) {
                    UIStatus.NOT_STARTED -> StatusesEvent.EXPECTED.id
                    UIStatus.LIVE -> StatusesEvent.LIVE.id
                    UIStatus.WALKOVER,
                    UIStatus.RETIRED,
                    UIStatus.IS_OVER -> StatusesEvent.FINISHED.id
                    UIStatus.INTERRUPTED -> StatusesEvent.PAUSE.id
                    UIStatus.CANCELED -> StatusesEvent.MOVED.id
                    else -> StatusesEvent.EXPECTED.id
                }

            // The date falls back from singleEvent to ampEvent, and then to 0 when neither has
            // one.
            val date = event.singleEvent.eventDate.takeIf { it != 0L } ?: event.ampEvent?.eventDate ?: 0L

            when (status) {
                StatusesEvent.EXPECTED.id -> {
                    // The formatted date is split at its first ".": the day goes before it and the
                    // time after it. If the string has no ".", both substring calls return the
                    // whole string, so both views show the same text.
                    eventDay.text =
                        date.toFriendlyDateString(context).substringBefore(".")
                    eventTime.text =
                        date.toFriendlyDateString(context).substringAfter(".")
                }

                // This branch and the PAUSE and FINISHED branches share the same scoring loop.
                // They differ only in the day label and the text colour.
                StatusesEvent.LIVE.id -> {
                    var homeValue = 0
                    var awayValue = 0

                    // The period label comes from the first score entry only, and period 0 is used
                    // when there are no scores.
                    eventDay.text = Constants.setPeriodTxt(event.newOdds.scores.firstOrNull()?.period ?: 0)

                    // Only full-game period entries count, and a later match overwrites an earlier
                    // one. For example, (FULL_GAMES, homeId, 2) and (FULL_GAMES, awayId, 1) give
                    // homeValue 2 and awayValue 1, formatted by from_to_goals.
                    for (i in event.newOdds.scores.indices) {
                        if (
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                        ) {
                            if (event.newOdds.scores[i].participantId == homeId) {
                                homeValue = event.newOdds.scores[i].value
                            }
                            if (event.newOdds.scores[i].participantId == awayId) {
                                awayValue = event.newOdds.scores[i].value
                            }
                        }
                    }

                    eventTime.text =
                        if (event.newOdds.scores.isNotEmpty()) {
                            context.getString(
                                R.string.from_to_goals,
                                homeValue,
                                awayValue
                            )
                        } else {
                                context.getString(
                                    R.string.from_to_goals,
                                    event.ampEvent?.teamHome?.goals ?: 0,
                                    event.ampEvent?.teamAway?.goals ?: 0
                                )
                        }
                    // Only the LIVE, PAUSE, MOVED and FINISHED branches set a colour. The EXPECTED
                    // and fallback branches keep whatever colour an earlier setData call set.
                    eventTime.setTextColor(ContextCompat.getColor(context, R.color.blue_600))
                }

                StatusesEvent.PAUSE.id -> {
                    var homeValue = 0
                    var awayValue = 0

                    // Status PAUSE comes from newOdds.statusId or from INTERRUPTED in ampEvent.
                    eventDay.text = context.getString(R.string.event_pause)

                    // Same scoring rule as the live branch.
                    for (i in event.newOdds.scores.indices) {
                        if (
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                        ) {
                            if (event.newOdds.scores[i].participantId == homeId) {
                                homeValue = event.newOdds.scores[i].value
                            }
                            if (event.newOdds.scores[i].participantId == awayId) {
                                awayValue = event.newOdds.scores[i].value
                            }
                        }
                    }

                    eventTime.text =
                        if (event.newOdds.scores.isNotEmpty()) {
                            context.getString(
                                R.string.from_to_goals,
                                homeValue,
                                awayValue
                            )
                        } else {
                                context.getString(
                                    R.string.from_to_goals,
                                    event.ampEvent?.teamHome?.goals ?: 0,
                                    event.ampEvent?.teamAway?.goals ?: 0
                                )
                        }
                    eventTime.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                }

                // Status MOVED comes from newOdds.statusId or from CANCELED in ampEvent.
                StatusesEvent.MOVED.id -> {
                    eventDay.text = context.getString(R.string.event_moved)

                    // Only the time part after the first "." is shown, struck through. The day
                    // line shows the moved label instead of the date.
                    val text =
                        SpannableString(date.toFriendlyDateString(context).substringAfter("."))
                    // The span covers the whole text, from 0 to its length, with flags 0.
                    text.setSpan(StrikethroughSpan(), 0, text.length, 0)

                    eventTime.text = text
                    eventTime.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                }

                // Status FINISHED comes from newOdds.statusId or from WALKOVER, RETIRED or IS_OVER
                // in ampEvent. The two extra-time ids can only come from newOdds.statusId.
                StatusesEvent.FINISHED.id,
                StatusesEvent.ENDED_AFTER_EXTRA_TIME.id,
                StatusesEvent.ENDED_AFTER_PENALTIES.id -> {
                    var homeValue = 0
                    var awayValue = 0

                    // For finished events, the day line shows the exited label instead of a date.
                    eventDay.text = context.getString(R.string.exited)

                    for (i in event.newOdds.scores.indices) {

                        if (
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                        ) {
                            if (event.newOdds.scores[i].participantId == homeId) {
                                homeValue = event.newOdds.scores[i].value
                            }
                            if (event.newOdds.scores[i].participantId == awayId) {
                                awayValue = event.newOdds.scores[i].value
                            }
                        }
                    }

                    eventTime.text =
                        if (event.newOdds.scores.isNotEmpty()) {
                            context.getString(
                                R.string.from_to_goals,
                                homeValue,
                                awayValue
                            )
                        } else {
                            context.getString(
                                R.string.from_to_goals,
                                event.ampEvent?.teamHome?.goals ?: 0,
                                event.ampEvent?.teamAway?.goals ?: 0
                            )
                        }

                    eventTime.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                }

                else -> {
                    // Any other status id gets the same date split as EXPECTED, with no colour
                    // change.
                    eventDay.text = date.toFriendlyDateString(context).substringBefore(".")
                    eventTime.text = date.toFriendlyDateString(context).substringAfter(".")
                }
            }
        }
    }

    /**
     * The share handler is bound to the right icon.
     */
    fun setOnShareClickListener(share: () -> Unit) {
        rightItemClick = share
    }

    /**
     * The navigate handler is bound to the first icon.
     */
    fun setOnNavigateClickListener(navigate: () -> Unit) {
        firstItemClick = navigate
    }

    /**
     * Shows the event block and hides the title. hideEvent below does the reverse.
     */
    fun showEvent() {
        with(binding) {
            eventContainer.visibility = VISIBLE
            title.visibility = GONE
        }
    }

    fun hideEvent() {
        with(binding) {
            eventContainer.visibility = GONE
            title.visibility = VISIBLE
        }
    }
}
