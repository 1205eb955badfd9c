/*
 * Maps one JSON object of hockey statistics onto a Kotlin data class that Gson fills by
 * reflection, matching each field to the key named in its @SerializedName annotation. Thirteen
 * metrics each take four keys: a plain key for the whole value, and the same key ending in _first,
 * _second or _third, one for each period. The keys shots_on_goal and shooting_pct have no
 * per-period keys. The class extends DataStats through its no-argument constructor, so code that
 * expects a DataStats can receive an instance of this class.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

data class DataStatsHockey(
        @SerializedName("goals")
        private val goals: Goals,
        @SerializedName("goals_first")
        private val goalsFirst: GoalsFirst,
        @SerializedName("goals_second")
        private val goalsSecond: GoalsSecond,
        @SerializedName("goals_third")
        private val goalsThird: GoalsThird,
        @SerializedName("blocked")
        private val blocked: Blocked,
        @SerializedName("blocked_first")
        private val blockedFirst: BlockedFirst,
        @SerializedName("blocked_second")
        private val blockedSecond: BlockedSecond,
        @SerializedName("blocked_third")
        private val blockedThird: BlockedThird,
        @SerializedName("saves")
        private val saves: Saves,
        @SerializedName("saves_first")
        private val savesFirst: SavesFirst,
        @SerializedName("saves_second")
        private val savesSecond: SavesSecond,
        @SerializedName("saves_third")
        private val savesThird: SavesThird,
        @SerializedName("penalties")
        private val penalties: Penalties,
        @SerializedName("penalties_first")
        private val penaltiesFirst: PenaltiesFirst,
        @SerializedName("penalties_second")
        private val penaltiesSecond: PenaltiesSecond,
        @SerializedName("penalties_third")
        private val penaltiesThird: PenaltiesThird,
        @SerializedName("pim")
        private val pim: Pim,
        @SerializedName("pim_first")
        private val pimFirst: PimFirst,
        @SerializedName("pim_second")
        private val pimSecond: PimSecond,
        @SerializedName("pim_third")
        private val pimThird: PimThird,
        @SerializedName("hits")
        private val hits: Hits,
        @SerializedName("hits_first")
        private val hitsFirst: HitsFirst,
        @SerializedName("hits_second")
        private val hitsSecond: HitsSecond,
        @SerializedName("hits_third")
        private val hitsThird: HitsThird,
        @SerializedName("faceoffs_won")
        private val faceoffsWon: FaceoffsWon,
        @SerializedName("faceoffs_won_first")
        private val faceoffsWonFirst: FaceoffsWonFirst,
        @SerializedName("faceoffs_won_second")
        private val faceoffsWonSecond: FaceoffsWonSecond,
        @SerializedName("faceoffs_won_third")
        private val faceoffsWonThird: FaceoffsWonThird,
        @SerializedName("faceoffs_won_rate")
        private val faceoffsWonRate: FaceoffsWonRate,
        @SerializedName("faceoffs_won_rate_first")
        private val faceoffsWonRateFirst: FaceoffsWonRateFirst,
        @SerializedName("faceoffs_won_rate_second")
        private val faceoffsWonRateSecond: FaceoffsWonRateSecond,
        @SerializedName("faceoffs_won_rate_third")
        private val faceoffsWonRateThird: FaceoffsWonRateThird,
        @SerializedName("giveaways")
        private val giveaways: Giveaways,
        @SerializedName("giveaways_first")
        private val giveawaysFirst: GiveawaysFirst,
        @SerializedName("giveaways_second")
        private val giveawaysSecond: GiveawaysSecond,
        @SerializedName("giveaways_third")
        private val giveawaysThird: GiveawaysThird,
        @SerializedName("takeaways")
        private val takeaways: Takeaways,
        @SerializedName("takeaways_first")
        private val takeawaysFirst: TakeawaysFirst,
        @SerializedName("takeaways_second")
        private val takeawaysSecond: TakeawaysSecond,
        @SerializedName("takeaways_third")
        private val takeawaysThird: TakeawaysThird,
        @SerializedName("goals_in_powerplay")
        private val goalsInPowerplay: GoalsInPowerplay,
        @SerializedName("goals_in_powerplay_first")
        private val goalsInPowerplayFirst: GoalsInPowerplayFirst,
        @SerializedName("goals_in_powerplay_second")
        private val goalsInPowerplaySecond: GoalsInPowerplaySecond,
        @SerializedName("goals_in_powerplay_third")
        private val goalsInPowerplayThird: GoalsInPowerplayThird,
        @SerializedName("shorthanded_goals")
        private val shorthandedGoals: ShorthandedGoals,
        @SerializedName("shorthanded_goals_first")
        private val shorthandedGoalsFirst: ShorthandedGoalsFirst,
        @SerializedName("shorthanded_goals_second")
        private val shorthandedGoalsSecond: ShorthandedGoalsSecond,
        @SerializedName("shorthanded_goals_third")
        private val shorthandedGoalsThird: ShorthandedGoalsThird,
        @SerializedName("empty_net_goals")
        private val emptyNetGoals: EmptyNetGoals,
        @SerializedName("empty_net_goals_first")
        private val emptyNetGoalsFirst: EmptyNetGoalsFirst,
        @SerializedName("empty_net_goals_second")
        private val emptyNetGoalsSecond: EmptyNetGoalsSecond,
        @SerializedName("empty_net_goals_third")
        private val emptyNetGoalsThird: EmptyNetGoalsThird,
        @SerializedName("shots_on_goal")
        private val shotsOnGoal: ShotsOnGoal,
        @SerializedName("shooting_pct")
        private val shootingPct: ShootingPct) : DataStats()
