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
) : DataStats() {

    // The home/away pair is nullable per side, so one team can have a value while the other is
    // null. A null side means the key was absent and must not be read as zero.
    data class Blocked(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // This has the same shape as Blocked but is a distinct type. Gson picks it from the declared
    // type of blockedFirst, and values of the two classes are never equal to each other even with
    // matching numbers.
    data class BlockedFirst(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // Equality and hashCode come from the data class and compare home and away only.
    data class BlockedSecond(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // Kept as its own type, like the other per-third classes, so each JSON key deserializes into a
    // class of its own.
    data class BlockedThird(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // This uses the same home/away layout as the other counters. A response missing both sides
    // still yields an instance with two nulls, while a missing key yields a null emptyNetGoals.
    data class EmptyNetGoals(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    /**
     * With no no-arg constructor, Gson builds these without running the constructor. A missing
     * "home" or "away" key therefore stays null rather than 0, so callers must null-check both
     * sides.
     */
    data class FaceoffsWon(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonRate(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonRateFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonRateSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonRateThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class Giveaways(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GiveawaysFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class EmptyNetGoalsFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class EmptyNetGoalsSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class EmptyNetGoalsThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    /**
     * Both sides are nullable because Gson maps a missing or JSON-null count to null, not 0. Read
     * null as not reported rather than as zero.
     */
    data class Goals(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class Hits(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class HitsFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class HitsSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplay(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplayFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplaySecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplayThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GiveawaysSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GiveawaysThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

	/**
	 * Each side is Int?, so an absent home or away key reads as null rather than 0. Treat null as
	 * no data, not as zero.
	 */
	data class Penalties (
		@SerializedName("home") val home : Int?,//В хоккее: удаления за игру
		@SerializedName("away") val away : Int?//В хоккее: удаления за игру
	)

    data class Pim (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты
    )

    /**
     * The percentages are whole numbers here. A fractional JSON value such as 66.7 fails Int
     * parsing, and Gson throws instead of rounding.
     */
    data class PowerplayPct (
        @SerializedName("home") val home : Int?,//Хоккей победа в большинстве, %
        @SerializedName("away") val away : Int?//Хоккей победа в большинстве, %
    )

    data class PenkillingPct (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, %
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, %
    )

    data class HitsThird (
        @SerializedName("home") val home : Int?,//Хоккей активность хит, отбор шайбы, блок третий период
        @SerializedName("away") val away : Int?//Хоккей активность хит, отбор шайбы, блок третий период
    )

    data class PenkillingPctFirst (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, % первый период
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, % первый период
    )

    data class PenkillingPctSecond (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, % второй период
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, % второй период
    )

    data class PenkillingPctThird (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, % третий период
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, % третий период
    )

    data class PenaltiesFirst (
        @SerializedName("home") val home : Int?,//В хоккее: удаления за 1-й период
        @SerializedName("away") val away : Int?//В хоккее: удаления за 1-й период
    )

    data class PenaltiesSecond (
        @SerializedName("home") val home : Int?,//В хоккее: удаления за 2-й период
        @SerializedName("away") val away : Int?//В хоккее: удаления за 2-й период
    )

    data class PenaltiesThird (
        @SerializedName("home") val home : Int?,//В хоккее: удаления за 3-й период
        @SerializedName("away") val away : Int?//В хоккее: удаления за 3-й период
    )

    data class PimFirst (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты, первый период
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты, первый период
    )

    data class PimSecond (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты, второй период
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты, второй период
    )

    data class PimThird (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты, третий период
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты, третий период
    )

    /**
     * Each class maps a JSON object with "home" and "away" keys. A missing key or JSON null leaves
     * that side null, so each side needs a null check. All share one shape but remain distinct
     * types, so equals never matches across them.
     */
    data class ShootingPct (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShootingPctFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShootingPctSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class PowerplayPctFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class PowerplayPctSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class PowerplayPctThird (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPct (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPctFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPctSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPctThird (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )
    /**
     * This is the type of the saves field above, so renaming its keys changes how that field
     * parses.
     */
    data class Saves (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesThird (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    /**
     * Each home and away count is nullable. Gson leaves a count null when its key is missing or
     * holds JSON null, and it builds these objects without running the constructor.
     */
    data class TakeawaysThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class TakeawaysFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class TakeawaysSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShootingPctThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoalFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoals(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoalThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoalSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class Takeaways(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoal(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoalsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoalsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoalsThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )
}
