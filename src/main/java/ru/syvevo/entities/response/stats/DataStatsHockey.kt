package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

// Hockey statistics: each metric as a match total and per period (first, second, third).
data class DataStatsHockey(
        @SerializedName("goals")
        val goals: Goals?,
        @SerializedName("goals_first")
        val goalsFirst: GoalsFirst?,
        @SerializedName("goals_second")
        val goalsSecond: GoalsSecond?,
        @SerializedName("goals_third")
        val goalsThird: GoalsThird?,

        @SerializedName("blocked")
        val blocked: Blocked?,
        @SerializedName("blocked_first")
        val blockedFirst: BlockedFirst?,
        @SerializedName("blocked_second")
        val blockedSecond: BlockedSecond?,
        @SerializedName("blocked_third")
        val blockedThird: BlockedThird?,

        @SerializedName("saves")
        val saves: Saves?,
        @SerializedName("saves_first")
        val savesFirst: SavesFirst?,
        @SerializedName("saves_second")
        val savesSecond: SavesSecond?,
        @SerializedName("saves_third")
        val savesThird: SavesThird?,

        @SerializedName("penalties")
        val penalties: Penalties?,
        @SerializedName("penalties_first")
        val penaltiesFirst: PenaltiesFirst?,
        @SerializedName("penalties_second")
        val penaltiesSecond: PenaltiesSecond?,
        @SerializedName("penalties_third")
        val penaltiesThird: PenaltiesThird?,

        @SerializedName("pim")
        val pim: Pim?,
        @SerializedName("pim_first")
        val pimFirst: PimFirst?,
        @SerializedName("pim_second")
        val pimSecond: PimSecond?,
        @SerializedName("pim_third")
        val pimThird: PimThird?,

        @SerializedName("hits")
        val hits: Hits?,
        @SerializedName("hits_first")
        val hitsFirst: HitsFirst?,
        @SerializedName("hits_second")
        val hitsSecond: HitsSecond?,
        @SerializedName("hits_third")
        val hitsThird: HitsThird?,

        @SerializedName("faceoffs_won")
        val faceoffsWon: FaceoffsWon?,
        @SerializedName("faceoffs_won_first")
        val faceoffsWonFirst: FaceoffsWonFirst?,
        @SerializedName("faceoffs_won_second")
        val faceoffsWonSecond: FaceoffsWonSecond?,
        @SerializedName("faceoffs_won_third")
        val faceoffsWonThird: FaceoffsWonThird?,

        @SerializedName("faceoffs_won_rate")
        val faceoffsWonRate: FaceoffsWonRate?,
        @SerializedName("faceoffs_won_rate_first")
        val faceoffsWonRateFirst: FaceoffsWonRateFirst?,
        @SerializedName("faceoffs_won_rate_second")
        val faceoffsWonRateSecond: FaceoffsWonRateSecond?,
        @SerializedName("faceoffs_won_rate_third")
        val faceoffsWonRateThird: FaceoffsWonRateThird?,

        @SerializedName("giveaways")
        val giveaways: Giveaways?,
        @SerializedName("giveaways_first")
        val giveawaysFirst: GiveawaysFirst?,
        @SerializedName("giveaways_second")
        val giveawaysSecond: GiveawaysSecond?,
        @SerializedName("giveaways_third")
        val giveawaysThird: GiveawaysThird?,

        @SerializedName("takeaways")
        val takeaways: Takeaways?,
        @SerializedName("takeaways_first")
        val takeawaysFirst: TakeawaysFirst?,
        @SerializedName("takeaways_second")
        val takeawaysSecond: TakeawaysSecond?,
        @SerializedName("takeaways_third")
        val takeawaysThird: TakeawaysThird?,

        @SerializedName("goals_in_powerplay")
        val goalsInPowerplay: GoalsInPowerplay?,
        @SerializedName("goals_in_powerplay_first")
        val goalsInPowerplayFirst: GoalsInPowerplayFirst?,
        @SerializedName("goals_in_powerplay_second")
        val goalsInPowerplaySecond: GoalsInPowerplaySecond?,
        @SerializedName("goals_in_powerplay_third")
        val goalsInPowerplayThird: GoalsInPowerplayThird?,

        @SerializedName("shorthanded_goals")
        val shorthandedGoals: ShorthandedGoals?,
        @SerializedName("shorthanded_goals_first")
        val shorthandedGoalsFirst: ShorthandedGoalsFirst?,
        @SerializedName("shorthanded_goals_second")
        val shorthandedGoalsSecond: ShorthandedGoalsSecond?,
        @SerializedName("shorthanded_goals_third")
        val shorthandedGoalsThird: ShorthandedGoalsThird?,

        @SerializedName("empty_net_goals")
        val emptyNetGoals: EmptyNetGoals?,
        @SerializedName("empty_net_goals_first")
        val emptyNetGoalsFirst: EmptyNetGoalsFirst?,
        @SerializedName("empty_net_goals_second")
        val emptyNetGoalsSecond: EmptyNetGoalsSecond?,
        @SerializedName("empty_net_goals_third")
        val emptyNetGoalsThird: EmptyNetGoalsThird?,

        @SerializedName("shots_on_goal")
        val shotsOnGoal: ShotsOnGoal?,
        @SerializedName("shots_on_goal_first")
        val shotsOnGoalFirst: ShotsOnGoalFirst?,
        @SerializedName("shots_on_goal_second")
        val shotsOnGoalSecond: ShotsOnGoalSecond?,
        @SerializedName("shots_on_goal_third")
        val shotsOnGoalThird: ShotsOnGoalThird?,

        @SerializedName("shooting_pct")
        val shootingPct: ShootingPct?,
        @SerializedName("shooting_pct_first")
        val shootingPctFirst: ShootingPctFirst?,
        @SerializedName("shooting_pct_second")
        val shootingPctSecond: ShootingPctSecond?,
        @SerializedName("shooting_pct_third")
        val shootingPctThird: ShootingPctThird?,

        @SerializedName("powerplay_pct")
        val powerplayPct: PowerplayPct?,
        @SerializedName("powerplay_pct_first")
        val powerplayPctFirst: PowerplayPctFirst?,
        @SerializedName("powerplay_pct_second")
        val powerplayPctSecond: PowerplayPctSecond?,
        @SerializedName("powerplay_pct_third")
        val powerplayPctThird: PowerplayPctThird?,

        @SerializedName("saves_pct")
        val savesPct: SavesPct?,
        @SerializedName("saves_pct_first")
        val savesPctFirst: SavesPctFirst?,
        @SerializedName("saves_pct_second")
        val savesPctSecond: SavesPctSecond?,
        @SerializedName("saves_pct_third")
        val savesPctThird: SavesPctThird?,

        @SerializedName("penkilling_pct")
        val penkillingPct: PenkillingPct?,
        @SerializedName("penkilling_pct_first")
        val penkillingPctFirst: PenkillingPctFirst?,
        @SerializedName("penkilling_pct_second")
        val penkillingPctSecond: PenkillingPctSecond?,
        @SerializedName("penkilling_pct_third")
        val penkillingPctThird: PenkillingPctThird?,
) : DataStats()
