package ru.syvevo.domain.model.event.stats

// Nested value holders for hockey statistics (giveaways, goals, power-play goals and hits,
// overall and per period), each with home and away counts.
class UIStatsHockey(
    /** Заброшенные шайбы */
    val goals: Goals,
    /** Силовые приемы */
    val hits: Hits,
) : UIStats() {

    /**
     * Each statistic and period has its own type, so the compiler rejects one period's counts
     * where another's is expected, even though all share the home/away shape.
     */
    data class GiveawaysSecond(val home: Int = 0, val away: Int = 0)
    data class GiveawaysThird(val home: Int = 0, val away: Int = 0)
    /**
     * Both counts default to 0, so a value built without arguments reads the same as a recorded
     * zero.
     */
    data class Goals(val home: Int = 0, val away: Int = 0)
    data class GoalsInPowerplay(val home: Int = 0, val away: Int = 0)
    data class GoalsFirst(val home: Int = 0, val away: Int = 0)
    data class GoalsSecond(val home: Int = 0, val away: Int = 0)
    data class GoalsThird(val home: Int = 0, val away: Int = 0)
    data class GoalsInPowerplayFirst(val home: Int = 0, val away: Int = 0)
    data class GoalsInPowerplaySecond(val home: Int = 0, val away: Int = 0)
    data class GoalsInPowerplayThird(val home: Int = 0, val away: Int = 0)
    data class Hits(val home: Int = 0, val away: Int = 0)
    data class HitsFirst(val home: Int = 0, val away: Int = 0)
    data class HitsSecond(val home: Int = 0, val away: Int = 0)

}
