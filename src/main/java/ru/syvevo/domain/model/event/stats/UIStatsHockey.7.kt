package ru.syvevo.domain.model.event.stats

/**
 * Hockey match statistics. The nested stat holder classes (empty-net goals, faceoffs and giveaways)
 * each hold a pair of home and away counts.
 */
class UIStatsHockey(
    private val giveaways: Giveaways = Giveaways(),
) : UIStats() {

    /**
     * Each period has its own class with the same home/away pair.
     */
    data class EmptyNetGoalsFirst(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class EmptyNetGoalsSecond(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class EmptyNetGoalsThird(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class FaceoffsWonFirst(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class FaceoffsWonSecond(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class FaceoffsWonThird(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class FaceoffsWon(
        val home: Int = 0,
        val away: Int = 0,
    )

    /**
     * Both counts default to 0, so a UIStatsHockey built with no arguments reports 0 giveaways per
     * side, and an absent stat reads the same as a real zero.
     */
    data class Giveaways(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class GiveawaysFirst(
        val home: Int = 0,
        val away: Int = 0,
    )

    /**
     * Rates are typed Int, so they hold whole numbers only; the per-period rate classes keep this
     * rule.
     */
    data class FaceoffsWonRate(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class FaceoffsWonRateFirst(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class FaceoffsWonRateSecond(
        val home: Int = 0,
        val away: Int = 0,
    )

    data class FaceoffsWonRateThird(
        val home: Int = 0,
        val away: Int = 0,
    )

}
