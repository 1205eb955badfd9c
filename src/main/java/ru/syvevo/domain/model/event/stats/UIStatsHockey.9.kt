package ru.syvevo.domain.model.event.stats

// Hockey stat fields and the small home/away value holders used for them.
class UIStatsHockey : UIStats() {

    /**
     * Fields are immutable; new values need copy, e.g. copy(home = 3) keeps away at 0.
     */
    private val penalties = Penalties()

    private val pim = Pim()

    /**
     * Every holder defaults a missing side to 0, never null.
     */
    data class HitsThird(val home: Int = 0, val away: Int = 0)
    data class Pim(val home: Int = 0, val away: Int = 0)
    data class PimFirst(val home: Int = 0, val away: Int = 0)
    data class PimSecond(val home: Int = 0, val away: Int = 0)
    data class PimThird(val home: Int = 0, val away: Int = 0)
    /**
     * Percent is a whole Int, so fractions can't be stored.
     */
    data class PowerplayPct(val home: Int = 0, val away: Int = 0)
    data class Penalties(val home: Int = 0, val away: Int = 0)
    data class PenaltiesFirst(val home: Int = 0, val away: Int = 0)
    data class PenaltiesSecond(val home: Int = 0, val away: Int = 0)
    data class PenaltiesThird(val home: Int = 0, val away: Int = 0)
    data class PenkillingPct(val home: Int = 0, val away: Int = 0)
    data class PenkillingPctFirst(val home: Int = 0, val away: Int = 0)
    data class PenkillingPctSecond(val home: Int = 0, val away: Int = 0)
    data class PenkillingPctThird(val home: Int = 0, val away: Int = 0)
}
