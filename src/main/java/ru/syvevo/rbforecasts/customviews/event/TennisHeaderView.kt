/*
 * Shows the header of a tennis match: players, logos, score and either the start time or a live,
 * finished or canceled state. Inflation in init puts the view into a loading state with a running
 * shimmer. setData ends that state and fills the fields from UIEventInfo. It then picks which
 * views are visible from the match status, and a canceled flag can override that choice
 * afterwards. startHeaderShimmer can be called again to go back to the loading look before the
 * next setData.
 */
package ru.syvevo.rbforecasts.customviews.event

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.TennisHeaderLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.formatDateForHeader
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString
import ru.syvevo.rbforecasts.extensions.toStringOrEmpty

/**
 * The JvmOverloads constructor lets the view be created from code or inflated from XML with or
 * without attributes and a style.
 */
class TennisHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set once in inflateView during init, so it is ready before any setData or shimmer call.
     */
    lateinit var binding: TennisHeaderLayoutBinding

    /**
     * The click callbacks start as no-op lambdas and are replaced through the two setter methods
     * at the end of the class.
     */
    private var navigate: () -> Unit = {}
    private var share: () -> Unit = {}

    init {
        // Runs on construction, so every new header starts in the shimmer state until setData is
        // called.
        inflateView()
    }

    private fun inflateView() {

        // Passing this as the parent inflates the layout's views into this ConstraintLayout.
        binding = TennisHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)

        binding.root.background = ContextCompat.getDrawable(
            context,
            R.drawable.bh_white_bottom_radius_24
        )
        // Only the bottom padding is set, and its size comes from the space_20 dimension resource.
        binding.root.setPadding(
            0,
            0,
            0,
            context.resources.getDimensionPixelSize(R.dimen.space_20)
        )

        // Hides the content containers and date views until real data arrives.
        startHeaderShimmer()

    }

    /**
     * A null ampEvent or tennis object does not fail; names and ratings become empty strings,
     * logos show placeholders, and the status falls to the upcoming branch.
     */
    fun setData(eventInfo: UIEventInfo) {

        val ampEvent = eventInfo.ampEvent
        val tennisData = ampEvent?.tennis

        // Must run before the status logic, because it makes matchDay and matchTime visible and
        // the branches below hide them again where needed.
        stopShimmerEffect()

        //Players
        binding.homePlayer2Logo.root.show(tennisData?.isPairGame == true)
        binding.homePlayer2Name.root.show(tennisData?.isPairGame == true)
        binding.awayPlayer2Logo.root.show(tennisData?.isPairGame == true)
        binding.awayPlayer2Name.root.show(tennisData?.isPairGame == true)

        binding.homePlayer1Name.teamNameTv.text = tennisData?.homePlayer1?.nameWithCountryRu ?: ""
        binding.homePlayer2Name.teamNameTv.text = tennisData?.homePlayer2?.nameWithCountryRu ?: ""
        binding.homePlayer1Name.teamRatingTv.text = tennisData?.homePlayer1?.rankTennisText ?: ""
        binding.homePlayer2Name.teamRatingTv.text = tennisData?.homePlayer2?.rankTennisText ?: ""

        binding.awayPlayer1Name.teamNameTv.text = tennisData?.awayPlayer1?.nameWithCountryRu ?: ""
        binding.awayPlayer2Name.teamNameTv.text = tennisData?.awayPlayer2?.nameWithCountryRu ?: ""
        binding.awayPlayer1Name.teamRatingTv.text = tennisData?.awayPlayer1?.rankTennisText ?: ""
        binding.awayPlayer2Name.teamRatingTv.text = tennisData?.awayPlayer2?.rankTennisText ?: ""

        // Logos
        if (tennisData?.homePlayer1?.logo.isNullOrEmpty()) {
            binding.homePlayer1Logo.noLogoImg.show(true)
            binding.homePlayer1Logo.logoImg.show(false)
        } else {
            binding.homePlayer1Logo.logoImg.loadImageOrSvg(tennisData?.homePlayer1?.logo ?: "")
            binding.homePlayer1Logo.noLogoImg.show(false)
            binding.homePlayer1Logo.logoImg.show(true)
        }

        if (tennisData?.homePlayer2?.logo.isNullOrEmpty()) {
            binding.homePlayer2Logo.noLogoImg.show(true)
            binding.homePlayer2Logo.logoImg.show(false)
        } else {
            binding.homePlayer2Logo.logoImg.loadImageOrSvg(tennisData?.homePlayer2?.logo ?: "")
            binding.homePlayer2Logo.noLogoImg.show(false)
            binding.homePlayer2Logo.logoImg.show(true)
        }

        if (tennisData?.awayPlayer1?.logo.isNullOrEmpty()) {
            binding.awayPlayer1Logo.noLogoImg.show(true)
            binding.awayPlayer1Logo.logoImg.show(false)
        } else {
            binding.awayPlayer1Logo.logoImg.loadImageOrSvg(tennisData?.awayPlayer1?.logo ?: "")
            binding.awayPlayer1Logo.noLogoImg.show(false)
            binding.awayPlayer1Logo.logoImg.show(true)
        }

        if (tennisData?.awayPlayer2?.logo.isNullOrEmpty()) {
            binding.awayPlayer2Logo.noLogoImg.show(true)
            binding.awayPlayer2Logo.logoImg.show(false)
        } else {
            binding.awayPlayer2Logo.logoImg.loadImageOrSvg(tennisData?.awayPlayer2?.logo ?: "")
            binding.awayPlayer2Logo.noLogoImg.show(false)
            binding.awayPlayer2Logo.logoImg.show(true)
        }

        // Score


        val score1 = tennisData?.homePlayer1?.score.toStringOrEmpty()
        // The score takes the first player of each side only, so a pair game reads its score from
        // homePlayer1 and awayPlayer1. For example, scores 2 and 1 are passed as "2" and "1" into
        // the score_string resource.
        val score2 = tennisData?.awayPlayer1?.score.toStringOrEmpty()
        binding.scoreTv.text = context.getString(R.string.score_string, score1, score2)

        // LIVE and INTERRUPTED share one layout and IS_OVER has its own. Every other status,
        // including null, takes the upcoming-match branch.
        when (ampEvent?.newStatus) {
            UIStatus.LIVE, UIStatus.INTERRUPTED -> {
                binding.matchDayClosed.show(false)
                binding.matchStatusClosed.show(false)
                binding.matchDay.show(false)
                binding.matchTime.show(false)
                binding.scoreTv.show(true)

                // Inside the shared branch, this check decides which status label is shown:
                // interrupted or live.
                if (ampEvent?.newStatus == UIStatus.INTERRUPTED) {
                    binding.liveMatch.show(false)
                    binding.interruptedMatch.show(true)
                } else
                        if (ampEvent?.newStatus == UIStatus.LIVE) {
                    binding.liveMatch.show(true)
                    binding.interruptedMatch.show(false)

                }


                binding.periodTv.show(true)

                // The live text is set even when the label is hidden for an interrupted match.
                binding.liveMatch.text = tennisData?.liveText ?: ""

                binding.scoreTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_700
                    )
                )
            }

            UIStatus.IS_OVER -> {
                binding.matchDayClosed.show(true)
                binding.matchStatusClosed.show(true)
                binding.matchDay.show(false)
                binding.matchTime.show(false)
                binding.scoreTv.show(true)
                binding.periodTv.show(false)
                binding.liveMatch.show(false)

                // A finished match gets the exited label with the closed background, and canceled
                // matches restyle the same view below.
                binding.matchStatusClosed.text = context.getString(R.string.exited)
                binding.matchStatusClosed.setBackgroundResource(R.drawable.closed_status_match_bg_str)

                val date_format = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                date_format.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())

                // Shows the formatted event date, or no text when newEventDate is null.
                binding.matchDayClosed.text =
                    ampEvent?.newEventDate?.formatDateForHeader()


                binding.scoreTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_700
                    )
                )
            }

            else -> {
                binding.matchDayClosed.show(false)
                binding.matchStatusClosed.show(false)
                binding.matchDay.show(true)
                binding.matchTime.show(true)

                binding.scoreTv.show(false)
                binding.periodTv.show(false)
                binding.liveMatch.show(false)
                val date_format = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                date_format.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                // Any parse failure or missing date yields 0L instead of throwing.
                val time = runCatching {
                    date_format.parse(ampEvent?.newEventDate?.correctDTZone() ?: "")?.time
                }.getOrNull() ?: 0L

                binding.matchDay.text =
                    ampEvent?.newEventDate?.formatDateForHeader()

                // toFriendlyDateString expects seconds
                binding.matchTime.text = time.div(1000)
                    .toFriendlyDateString(binding.root.context)
                    .substringAfter(".")
            }
        }

        // Runs after the status branch and overrides its visibility for any status, so a canceled
        // match shows the date, time and canceled label without a score.
        if (ampEvent?.canceled == true) {
            binding.matchDayClosed.show(true)
            binding.matchTime.show(true)
            binding.matchStatusClosed.show(true)

            binding.matchDay.show(false)
            binding.scoreTv.show(false)
            binding.periodTv.show(false)
            binding.liveMatch.show(false)

            binding.matchDayClosed.text =
                ampEvent?.newEventDate?.formatDateForHeader()

            binding.matchStatusClosed.text =
                context.getString(R.string.match_canceled)

            binding.matchStatusClosed.setBackgroundResource(R.drawable.canceled_status_match_bg_str)

        }


    }

    /**
     * Makes the content visible again but leaves matchStatusClosed hidden, so setData has to
     * decide its visibility.
     */
    private fun stopShimmerEffect() = with(binding) {
        headerInfoShimmer.stopShimmer()
        headerInfoShimmer.visibility = View.GONE

        firstTeamContainer.visibility = View.VISIBLE
        secondTeamContainer.visibility = View.VISIBLE

        matchDay.visibility = View.VISIBLE
        matchTime.visibility = View.VISIBLE
    }

    /**
     * Public, so callers can restart the loading look. It also hides matchStatusClosed, which
     * stopShimmerEffect does not restore.
     */
    fun startHeaderShimmer() = with(binding) {
        headerInfoShimmer.visibility = View.VISIBLE
        headerInfoShimmer.startShimmer()
        firstTeamContainer.visibility = View.GONE
        secondTeamContainer.visibility = View.GONE
        matchDay.visibility = View.GONE
        matchTime.visibility = View.GONE
        matchStatusClosed.visibility = View.GONE
    }

    /**
     * Each call replaces any previously stored share callback.
     */
    fun setOnShareClickListener(share: () -> Unit) {
        this.share = share
    }

    /**
     * Each call replaces any previously stored navigate callback.
     */
    fun setOnNavigateClickListener(navigate: () -> Unit) {
        this.navigate = navigate
    }

}
