package ru.syvevo.domain.model.event.stats

// Hockey statistics; each nested holder keeps a home/away count.
class UIStatsHockey(
    private val goals: Goals,
    private val takeaways: Takeaways
) : UIStats() {
    /**
     * Both sides default to 0, so an omitted count reads as zero and cannot be told apart from a
     * real zero.
     */
    data class ShootingPctThird(val home: Int = 0, val away: Int = 0)

    data class ShotsOnGoal(val home: Int = 0, val away: Int = 0)

    data class ShotsOnGoalFirst(val home: Int = 0, val away: Int = 0)

    data class ShotsOnGoalSecond(val home: Int = 0, val away: Int = 0)

    data class ShotsOnGoalThird(val home: Int = 0, val away: Int = 0)

    data class ShorthandedGoals(val home: Int = 0, val away: Int = 0)

    data class ShorthandedGoalsFirst(val home: Int = 0, val away: Int = 0)

    data class ShorthandedGoalsSecond(val home: Int = 0, val away: Int = 0)

    data class ShorthandedGoalsThird(val home: Int = 0, val away: Int = 0)

    /**
     * Of these nested holders, only Takeaways is stored by this class.
     */
    data class Takeaways(val home: Int = 0, val away: Int = 0)

    data class TakeawaysFirst(val home: Int = 0, val away: Int = 0)

    data class TakeawaysSecond(val home: Int = 0, val away: Int = 0)

    data class TakeawaysThird(val home: Int = 0, val away: Int = 0)
}
