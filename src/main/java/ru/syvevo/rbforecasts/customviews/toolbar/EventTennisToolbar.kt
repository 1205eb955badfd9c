/*
 * A custom toolbar view that inflates its own layout, shows up to two icon buttons taken from XML
 * attributes, and draws a tennis event header with player logos, a score and a status block picked
 * from the event's status. The init block reads the icon drawables first and then calls
 * createToolbar, so the icons are in place when the layout is added. Click handlers live in fields
 * that the button listeners read only when tapped, so setOnNavigateClickListener and
 * setOnShareClickListener work before or after inflation. showEvent and hideEvent switch between
 * the event container and the plain title.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.EventTennisToolbarLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.formatDateForHeader
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString
import ru.syvevo.rbforecasts.extensions.toStringOrEmpty

class EventTennisToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomToolbar(context, attrs) {

    /**
     * Assigned in createToolbar; touching it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EventTennisToolbarLayoutBinding

    /**
     * Starts as a no-op so a tap before any listener is set does nothing; the button listener
     * calls whatever lambda this field holds at tap time.
     */
    private var firstItemClick = {}
    private var rightItemClick = {}
    /**
     * Null when the XML attribute is absent, in which case the matching button keeps the
     * visibility its layout gives it.
     */
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null

    init {
        // This local TypedArray shadows the constructor's attrs parameter for the rest of the
        // block.
        val attrs = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0)
        // Indices into R.styleable.CustomToolbar
        customFirstItem = attrs.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = attrs.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)
        // Safe to recycle here because both drawables were already pulled out into fields.
        attrs.recycle()
        // Must come after the drawables are read, since createToolbar decides button visibility
        // from them.
        createToolbar()
    }

    override fun createToolbar() {
        // Inflated without attaching to this view; addView at the end of the method adds the root.
        binding = EventTennisToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        // A present drawable only ever makes the button visible; a missing one never hides it.
        customFirstItem?.let {
            binding.firstItem.isVisible = true
            binding.firstItem.setImageDrawable(it)
        }
        customSecondItem?.let {
            binding.rightItem.isVisible = true
            binding.rightItem.setImageDrawable(it)
        }
        // The wrapper lambdas read the fields on each tap instead of capturing the current
        // handler, so later setters take effect.
        binding.firstItem.setOnClickListener { firstItemClick() }
        binding.rightItem.setOnClickListener { rightItemClick() }
        addView(binding.root)
    }

    /**
     * Renders one event into the header; when ampEvent is null but participants exist, all logos
     * show placeholders, the pair slots are hidden, the score gets empty parts and the status
     * falls to the else branch.
     */
    fun setData(eventInfo: UIEventInfo) {
        val ampEvent = eventInfo.ampEvent
        // With no ampEvent and no participants nothing is touched, so the views keep whatever the
        // last call left.
        if (ampEvent != null || eventInfo.singleEvent.participants.isNotEmpty()) {

            // A missing tennis block or a null flag counts as a singles match, so the second logo
            // on each side is hidden.
            binding.homePlayer2Logo.root.show(ampEvent?.tennis?.isPairGame == true)
            binding.awayPlayer2Logo.root.show(ampEvent?.tennis?.isPairGame == true)

            // All four logo slots follow this pattern: a non-empty URL is loaded and the real
            // image shown, otherwise the placeholder is shown; the empty-string fallback below
            // never runs because the URL was just checked.
            if (ampEvent?.tennis?.homePlayer1?.logo.isNullOrEmpty().not()) {
                binding.homePlayer1Logo.logoImg
                    .loadImageOrSvg(
                        ampEvent?.tennis?.homePlayer1?.logo ?: ""
                    )
                binding.homePlayer1Logo.noLogoImg.show(false)
                binding.homePlayer1Logo.logoImg.show(true)
            } else {
                binding.homePlayer1Logo.noLogoImg.show(true)
                binding.homePlayer1Logo.logoImg.show(false)
            }

            if (ampEvent?.tennis?.homePlayer2?.logo.isNullOrEmpty().not()) {
                binding.homePlayer2Logo.logoImg
                    .loadImageOrSvg(
                        ampEvent?.tennis?.homePlayer2?.logo ?: ""
                    )
                binding.homePlayer2Logo.noLogoImg.show(false)
                binding.homePlayer2Logo.logoImg.show(true)
            } else {
                binding.homePlayer2Logo.noLogoImg.show(true)
                binding.homePlayer2Logo.logoImg.show(false)
            }

            if (ampEvent?.tennis?.awayPlayer1?.logo.isNullOrEmpty().not()) {
                binding.awayPlayer1Logo.logoImg
                    .loadImageOrSvg(
                        ampEvent?.tennis?.awayPlayer1?.logo ?: ""
                    )
                binding.awayPlayer1Logo.noLogoImg.show(false)
                binding.awayPlayer1Logo.logoImg.show(true)
            } else {
                binding.awayPlayer1Logo.noLogoImg.show(true)
                binding.awayPlayer1Logo.logoImg.show(false)
            }

            if (ampEvent?.tennis?.awayPlayer2?.logo.isNullOrEmpty().not()) {
                binding.awayPlayer2Logo.logoImg
                    .loadImageOrSvg(
                        ampEvent?.tennis?.awayPlayer2?.logo ?: ""
                    )
                binding.awayPlayer2Logo.noLogoImg.show(false)
                binding.awayPlayer2Logo.logoImg.show(true)
            } else {
                binding.awayPlayer2Logo.noLogoImg.show(true)
                binding.awayPlayer2Logo.logoImg.show(false)
            }

            // Only the first player's score on each side feeds the score string, so pair games
            // show a single home and away value.
            binding.eventScore.text = context
                .getString(R.string.score_string,
                    ampEvent?.tennis?.homePlayer1?.score.toStringOrEmpty(),
                    ampEvent?.tennis?.awayPlayer1?.score.toStringOrEmpty())


            // A null ampEvent or null status reaches the else branch.
            when (ampEvent?.newStatus) {
                UIStatus.INTERRUPTED, UIStatus.LIVE -> {
                    binding.matchStatusClosed.show(false)
                    binding.eventDay.show(false)
                    binding.eventTime.show(false)
                    binding.eventScore.show(true)
                    // Inside this branch ampEvent is known non-null because only a non-null status
                    // can match.
                    if (ampEvent.newStatus == UIStatus.INTERRUPTED) {
                        binding.liveMatch.show(false)
                        binding.interruptedMatch.show(true)
                    }
                    if (ampEvent.newStatus == UIStatus.LIVE) {
                        binding.liveMatch.show(true)
                        binding.interruptedMatch.show(false)
                    }
                    // Parse failures are swallowed by runCatching; a bad or missing date gives 0L,
                    // so the epoch becomes 0 seconds.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    formatter.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    // The parsed milliseconds are divided by 1000 because toFriendlyDateString
                    // takes seconds; for example 1500 ms becomes 1.
                    val epoch = (runCatching { formatter.parse(eventInfo.ampEvent?.newEventDate?.correctDTZone() ?: "") }.getOrNull()?.time
                        ?: 0L) / 1000
                    // Day and time text are filled here even though both views were just hidden
                    // for this status.
                    binding.eventDay.text = eventInfo.ampEvent?.newEventDate?.formatDateForHeader()
                    binding.eventTime.text =
                        epoch.toFriendlyDateString(binding.root.context).substringAfter(".")
                    // A missing tennis block or live text clears the label instead of leaving old
                    // text.
                    binding.liveMatch.text = ampEvent.tennis?.liveText.orEmpty()

                }
                // Finished match: only the closed badge and the score are shown, and no date text
                // is written.
                UIStatus.IS_OVER -> {
                    binding.liveMatch.show(false)
                    binding.interruptedMatch.show(false)
                    binding.matchStatusClosed.show(true)
                    binding.eventDay.show(false)
                    binding.eventTime.show(false)
                    binding.eventScore.show(true)
                    binding.matchStatusClosed.text = context.getString(R.string.exited)
                    binding.matchStatusClosed.setBackgroundResource(R.drawable.closed_status_match_bg_str)
                }
                // Not started: the date and time are shown and the score is hidden.
                UIStatus.NOT_STARTED -> {
                    binding.liveMatch.show(false)
                    binding.interruptedMatch.show(false)
                    binding.matchStatusClosed.show(false)
                    binding.eventDay.show(true)
                    binding.eventTime.show(true)
                    binding.eventScore.show(false)
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    formatter.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    val epoch = (runCatching { formatter.parse(eventInfo.ampEvent?.newEventDate?.correctDTZone() ?: "") }.getOrNull()?.time
                        ?: 0L) / 1000
                    binding.eventDay.text = eventInfo.ampEvent?.newEventDate?.formatDateForHeader()
                    binding.eventTime.text =
                        epoch.toFriendlyDateString(binding.root.context).substringAfter(".")
                }
                else -> {
                    // Any other status shows day, time and score together, with every status badge
                    // hidden.
                    binding.liveMatch.show(false)
                    binding.interruptedMatch.show(false)
                    binding.matchStatusClosed.show(false)
                    binding.eventDay.show(true)
                    binding.eventTime.show(true)
                    binding.eventScore.show(true)
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    formatter.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    val epoch = (runCatching { formatter.parse(eventInfo.ampEvent?.newEventDate?.correctDTZone() ?: "") }.getOrNull()?.time
                        ?: 0L) / 1000
                    binding.eventDay.text = eventInfo.ampEvent?.newEventDate?.formatDateForHeader()
                    binding.eventTime.text =
                        epoch.toFriendlyDateString(binding.root.context).substringAfter(".")
                }
            }

        }
    }

    /**
     * Left empty, so a title passed here is not shown by this toolbar.
     */
    override fun setTitleText(text: String) {
    }

    /**
     * The share handler runs when the right item is tapped.
     */
    fun setOnShareClickListener(share: () -> Unit) {
        this.rightItemClick = share
    }

    /**
     * The navigate handler runs when the first item is tapped.
     */
    fun setOnNavigateClickListener(navigate: () -> Unit) {
        this.firstItemClick = navigate
    }

    /**
     * The event header and the title are never visible at the same time; each of these two methods
     * shows one and hides the other.
     */
    fun showEvent(){
        binding.eventContainer.visibility = View.VISIBLE
        binding.title.visibility = View.GONE
    }

    fun hideEvent(){
        binding.eventContainer.visibility = View.GONE
        binding.title.visibility = View.VISIBLE
    }
}
