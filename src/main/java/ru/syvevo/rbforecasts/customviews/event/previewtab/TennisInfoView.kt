/*
 * Renders the tennis preview, made up of a score card for the home and away sides, a header with
 * tournament logo, name and stage details, and a details block with stadium, ground type, referee
 * and weather. setData is the entry point. It works out the live flag once and passes it to
 * initScoreContainer, which uses it for the serve markers and, through getScoreColorResource, for
 * the red current-set highlight. Each section hides itself when its source values are null or
 * empty. The event itself may be null, in which case the score card is shown but not filled.
 */
package ru.syvevo.rbforecasts.customviews.event.previewtab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.PreviewTabTennisInfoBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.setScoreSetTennis
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toStringOrEmpty
import ru.syvevo.domain.model.event.UIPlayer

class TennisInfoView(
    context: Context, attrs: AttributeSet? = null
): LinearLayout(context, attrs){

    private var _binding: PreviewTabTennisInfoBinding? = null
    /**
     * Throws IllegalStateException if read before _binding is assigned; init assigns it during
     * construction.
     */
    private val binding get() = _binding ?: throw IllegalStateException("_binding is not initialized.")

    internal var onWatchMatchClickedLogEvent: (sportId: Long) -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        _binding = PreviewTabTennisInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        addView(binding.root)
    }

    fun setData(
        ampEvent: UIEventModel?,
    ) {
        // Both LIVE and INTERRUPTED count as live, so an interrupted match still shows the serve
        // marker and the highlighted current set.
        val isLive = ampEvent?.newStatus == UIStatus.LIVE || ampEvent?.newStatus == UIStatus.INTERRUPTED

        // The score card is made visible before filling, even when initScoreContainer returns
        // early for an event without tennis data.
        binding.scoreContainer.root.show(true)
        initScoreContainer(ampEvent, isLive)

        /** HEADER **/
        val logoSeason = ampEvent?.logoTournamentOrCountry ?: ""

        // The logo falls back to an empty string, so a missing URL hides the image instead of
        // loading nothing.
        binding.tournamentLogo.run {
            if (logoSeason.isEmpty()) show(false)
            else {
                show(true)
                loadImageOrSvg(logoSeason)
            }
        }

        val seasonName = ampEvent?.season?.name.orEmpty()
        // Each non-empty part ends with ", " and the final removeSuffix strips only the last one.
        // Empty parts add nothing, so when all four are empty the detail line is empty.
        val seasonPart = if (seasonName.isEmpty()) seasonName else "$seasonName, "

        val stageName = ampEvent?.stageName.orEmpty()
        val stagePart = if (stageName.isEmpty()) stageName else " $stageName, "

        val groupName = ampEvent?.groupName.orEmpty()
        val groupPart = if (groupName.isEmpty()) groupName else " $groupName, "

        val round = ampEvent?.round.orEmpty()
        val roundPart = if (round.isEmpty()) round else " $round, "

        binding.tournamentDetail.text =
            "$seasonPart$stagePart$groupPart$roundPart".removeSuffix(", ")


        val tournamentName = ampEvent?.nameTournament.orEmpty()
        // The category name comes from matching eventSportEeid to a SportCategory id; no match
        // gives an empty string.
        val categoryName =
            Constants.searchEventsSportCategory.find { it.id == ampEvent?.eventSportEeid }
                ?.let { context.getString(it.name) }.orEmpty()

        // Joins the two as "Category. Tournament" only when both are present; otherwise it shows
        // whichever one is non-empty.
        binding.tournamentName.text = if (tournamentName.isEmpty()) categoryName
        else if (categoryName.isEmpty()) tournamentName
        else "$categoryName. $tournamentName"

        /** DETAILS **/
        val stadiumName = ampEvent?.stadiumName

        // Visibility and text are set separately, so the text is always reset even while the
        // container is hidden.
        binding.previewTabTennisDetails.stadiumContainer.show(!stadiumName.isNullOrEmpty())
        binding.previewTabTennisDetails.stadiumName.text = stadiumName ?: ""

        val groundTypeNameRu = ampEvent?.tennis?.groundType?.nameRu
        binding.previewTabTennisDetails.groundTypeContainer.show(!groundTypeNameRu.isNullOrEmpty())
        // The template is filled even when the name is missing; in that case the container is
        // hidden.
        binding.previewTabTennisDetails.groundTypeName.text =
            context.getString(R.string.ground_type_template, groundTypeNameRu.orEmpty())


        val refereeNameRu = ampEvent?.referee?.nameRu
        binding.previewTabTennisDetails.refereeContainer.show(!refereeNameRu.isNullOrEmpty())
        binding.previewTabTennisDetails.refereeName.text =
            context.getString(R.string.referee_template, refereeNameRu.orEmpty())

        val water = ampEvent?.weatherCondition?.nameRu.orEmpty()
        // Weather gets a trailing ", " only when present, so the removeSuffix below leaves
        // "weather, temperature" or either one alone.
        val weatherName = if (water.isEmpty()) water else "$water, "

        val temperature = ampEvent?.temperature
        val temperatureName = if (temperature.isNullOrEmpty()) ""
        else context.getString(R.string.temperature_template, temperature)

        // The row appears when either the weather or the temperature is present.
        binding.previewTabTennisDetails.weatherContainer.show(
            !weatherName.isEmpty() || !temperatureName.isEmpty()
        )

        binding.previewTabTennisDetails.weatherName.text =
            context.getString(
                R.string.weather_template,
                "$weatherName$temperatureName".removeSuffix(", ")
            )

        // The court row is always hidden and cleared here.
        binding.previewTabTennisDetails.cortContainer.show(false)
        binding.previewTabTennisDetails.cortName.text = ""
    }



    /**
     * Fills the score card from ampEvent.tennis and returns without changes when the event or its
     * tennis data is null. Only homePlayer1 and awayPlayer1 supply scores. The second players
     * supply only names, which are visible only for pair games.
     */
    fun initScoreContainer(
        ampEvent: UIEventModel?,
        isLive: Boolean
    ) {
        with(binding.scoreContainer) {

            val tennis = ampEvent?.tennis ?: return

            val isPairGame = tennis.isPairGame
            homePlayer2Name.show(isPairGame)
            awayPlayer2Name.show(isPairGame)

            val homePlayer1 = tennis.homePlayer1
            val homePlayer2 = tennis.homePlayer2
            val awayPlayer1 = tennis.awayPlayer1
            val awayPlayer2 = tennis.awayPlayer2

            homePlayer1Name.text = homePlayer1?.nameWithCountryRu
            homePlayer2Name.text = homePlayer2?.nameWithCountryRu
            awayPlayer1Name.text = awayPlayer1?.nameWithCountryRu
            awayPlayer2Name.text = awayPlayer2?.nameWithCountryRu

            // A serve marker shows only while live, and only when currentGameServe is exactly
            // "home" or "away"; any other value hides both.
            firstServeImg.show(isLive && tennis.currentGameServe == "home")
            secondServeImg.show(isLive && tennis.currentGameServe == "away")

            firstScoreCurrentGameTv.text = homePlayer1?.scoreCurrentGame.orEmpty()
            // Sets 1 to 5 map to scoreFirst through scoreFifth, each with its matching tie-break
            // value passed through toStringOrEmpty. colorRes is null when the player is missing.
            firstScoreSet1Tv.setScoreSetTennis(
                scoreSet = homePlayer1?.scoreFirst.toStringOrEmpty(),
                scoreTieBreak = homePlayer1?.tieBreakFirst.toStringOrEmpty(),
                colorRes = homePlayer1?.getScoreColorResource(1, isLive)
            )
            firstScoreSet2Tv.setScoreSetTennis(
                scoreSet = homePlayer1?.scoreSecond.toStringOrEmpty(),
                scoreTieBreak = homePlayer1?.tieBreakSecond.toStringOrEmpty(),
                colorRes = homePlayer1?.getScoreColorResource(2, isLive)
            )
            firstScoreSet3Tv.setScoreSetTennis(
                scoreSet = homePlayer1?.scoreThird.toStringOrEmpty(),
                scoreTieBreak = homePlayer1?.tieBreakThird.toStringOrEmpty(),
                colorRes = homePlayer1?.getScoreColorResource(3, isLive)
            )
            firstScoreSet4Tv.setScoreSetTennis(
                scoreSet = homePlayer1?.scoreFourth.toStringOrEmpty(),
                scoreTieBreak = homePlayer1?.tieBreakFourth.toStringOrEmpty(),
                colorRes = homePlayer1?.getScoreColorResource(4, isLive)
            )
            firstScoreSet5Tv.setScoreSetTennis(
                scoreSet = homePlayer1?.scoreFifth.toStringOrEmpty(),
                scoreTieBreak = homePlayer1?.tieBreakFifth.toStringOrEmpty(),
                colorRes = homePlayer1?.getScoreColorResource(5, isLive)
            )

            // The away row mirrors the home row above, using awayPlayer1.
            secondScoreCurrentGameTv.text = awayPlayer1?.scoreCurrentGame.orEmpty()
            secondScoreSet1Tv.setScoreSetTennis(
                scoreSet = awayPlayer1?.scoreFirst.toStringOrEmpty(),
                scoreTieBreak = awayPlayer1?.tieBreakFirst.toStringOrEmpty(),
                colorRes = awayPlayer1?.getScoreColorResource(1, isLive)
            )
            secondScoreSet2Tv.setScoreSetTennis(
                scoreSet = awayPlayer1?.scoreSecond.toStringOrEmpty(),
                scoreTieBreak = awayPlayer1?.tieBreakSecond.toStringOrEmpty(),
                colorRes = awayPlayer1?.getScoreColorResource(2, isLive)
            )
            secondScoreSet3Tv.setScoreSetTennis(
                scoreSet = awayPlayer1?.scoreThird.toStringOrEmpty(),
                scoreTieBreak = awayPlayer1?.tieBreakThird.toStringOrEmpty(),
                colorRes = awayPlayer1?.getScoreColorResource(3, isLive)
            )
            secondScoreSet4Tv.setScoreSetTennis(
                scoreSet = awayPlayer1?.scoreFourth.toStringOrEmpty(),
                scoreTieBreak = awayPlayer1?.tieBreakFourth.toStringOrEmpty(),
                colorRes = awayPlayer1?.getScoreColorResource(4, isLive)
            )
            secondScoreSet5Tv.setScoreSetTennis(
                scoreSet = awayPlayer1?.scoreFifth.toStringOrEmpty(),
                scoreTieBreak = awayPlayer1?.tieBreakFifth.toStringOrEmpty(),
                colorRes = awayPlayer1?.getScoreColorResource(5, isLive)
            )
        }
    }
}

/**
 * Red only for the set being played in a live match. For example, with currentSetNumber 2 and
 * isLive true, set 2 gets red_500 and sets 1 and 3 to 5 get gray_700; when not live, every set is
 * gray_700.
 */
fun UIPlayer.getScoreColorResource(uiSetNumber: Int, isLive: Boolean): Int =
    if (uiSetNumber == currentSetNumber && isLive) R.color.red_500 else R.color.gray_700
