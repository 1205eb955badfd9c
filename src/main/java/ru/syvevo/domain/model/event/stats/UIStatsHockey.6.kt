package ru.syvevo.domain.model.event.stats

/**
 * Every field has a default, so UIStatsHockey() is an all-zero instance, but isEmpty still
 * defaults to false; a caller wanting the empty marker must pass isEmpty = true. Because this is a
 * data class, isEmpty takes part in equals, so an all-zero instance with isEmpty = true does not
 * equal one with false.
 */
data class UIStatsHockey(
    val goals: Goals = Goals(),
    val goalsFirst: GoalsFirst = GoalsFirst(),
    val goalsSecond: GoalsSecond = GoalsSecond(),
    val goalsThird: GoalsThird = GoalsThird(),
    val blocked: Blocked = Blocked(),
    val blockedFirst: BlockedFirst = BlockedFirst(),
    val blockedSecond: BlockedSecond = BlockedSecond(),
    val blockedThird: BlockedThird = BlockedThird(),
    val saves: Saves = Saves(),
    val savesFirst: SavesFirst = SavesFirst(),
    val savesSecond: SavesSecond = SavesSecond(),
    val savesThird: SavesThird = SavesThird(),
    val penalties: Penalties = Penalties(),
    val penaltiesFirst: PenaltiesFirst = PenaltiesFirst(),
    val penaltiesSecond: PenaltiesSecond = PenaltiesSecond(),
    val penaltiesThird: PenaltiesThird = PenaltiesThird(),
    val pim: Pim = Pim(),
    val pimFirst: PimFirst = PimFirst(),
    val pimSecond: PimSecond = PimSecond(),
    val pimThird: PimThird = PimThird(),
    val hits: Hits = Hits(),
    val hitsFirst: HitsFirst = HitsFirst(),
    val hitsSecond: HitsSecond = HitsSecond(),
    val hitsThird: HitsThird = HitsThird(),
    val faceoffsWon: FaceoffsWon = FaceoffsWon(),
    val faceoffsWonFirst: FaceoffsWonFirst = FaceoffsWonFirst(),
    val faceoffsWonSecond: FaceoffsWonSecond = FaceoffsWonSecond(),
    val faceoffsWonThird: FaceoffsWonThird = FaceoffsWonThird(),
    val faceoffsWonRate: FaceoffsWonRate = FaceoffsWonRate(),
    val faceoffsWonRateFirst: FaceoffsWonRateFirst = FaceoffsWonRateFirst(),
    val faceoffsWonRateSecond: FaceoffsWonRateSecond = FaceoffsWonRateSecond(),
    val faceoffsWonRateThird: FaceoffsWonRateThird = FaceoffsWonRateThird(),
    val giveaways: Giveaways = Giveaways(),
    val giveawaysFirst: GiveawaysFirst = GiveawaysFirst(),
    val giveawaysSecond: GiveawaysSecond = GiveawaysSecond(),
    val giveawaysThird: GiveawaysThird = GiveawaysThird(),
    val takeaways: Takeaways = Takeaways(),
    val takeawaysFirst: TakeawaysFirst = TakeawaysFirst(),
    val takeawaysSecond: TakeawaysSecond = TakeawaysSecond(),
    val takeawaysThird: TakeawaysThird = TakeawaysThird(),
    val goalsInPowerplay: GoalsInPowerplay = GoalsInPowerplay(),
    val goalsInPowerplayFirst: GoalsInPowerplayFirst = GoalsInPowerplayFirst(),
    val goalsInPowerplaySecond: GoalsInPowerplaySecond = GoalsInPowerplaySecond(),
    val goalsInPowerplayThird: GoalsInPowerplayThird = GoalsInPowerplayThird(),
    val shorthandedGoals: ShorthandedGoals = ShorthandedGoals(),
    val shorthandedGoalsFirst: ShorthandedGoalsFirst = ShorthandedGoalsFirst(),
    val shorthandedGoalsSecond: ShorthandedGoalsSecond = ShorthandedGoalsSecond(),
    val shorthandedGoalsThird: ShorthandedGoalsThird = ShorthandedGoalsThird(),
    val emptyNetGoals: EmptyNetGoals = EmptyNetGoals(),
    val emptyNetGoalsFirst: EmptyNetGoalsFirst = EmptyNetGoalsFirst(),
    val emptyNetGoalsSecond: EmptyNetGoalsSecond = EmptyNetGoalsSecond(),
    val emptyNetGoalsThird: EmptyNetGoalsThird = EmptyNetGoalsThird(),
    val shotsOnGoal: ShotsOnGoal = ShotsOnGoal(),
    val shotsOnGoalFirst: ShotsOnGoalFirst = ShotsOnGoalFirst(),
    val shotsOnGoalSecond: ShotsOnGoalSecond = ShotsOnGoalSecond(),
    val shotsOnGoalThird: ShotsOnGoalThird = ShotsOnGoalThird(),
    val shootingPct: ShootingPct = ShootingPct(),
    val shootingPctFirst: ShootingPctFirst = ShootingPctFirst(),
    val shootingPctSecond: ShootingPctSecond = ShootingPctSecond(),
    val shootingPctThird: ShootingPctThird = ShootingPctThird(),
    val powerplayPct: PowerplayPct = PowerplayPct(),
    val powerplayPctFirst: PowerplayPctFirst = PowerplayPctFirst(),
    val powerplayPctSecond: PowerplayPctSecond = PowerplayPctSecond(),
    val powerplayPctThird: PowerplayPctThird = PowerplayPctThird(),
    val savesPct: SavesPct = SavesPct(),
    val savesPctFirst: SavesPctFirst = SavesPctFirst(),
    val savesPctSecond: SavesPctSecond = SavesPctSecond(),
    val savesPctThird: SavesPctThird = SavesPctThird(),
    val penkillingPct: PenkillingPct = PenkillingPct(),
    val penkillingPctFirst: PenkillingPctFirst = PenkillingPctFirst(),
    val penkillingPctSecond: PenkillingPctSecond = PenkillingPctSecond(),
    val penkillingPctThird: PenkillingPctThird = PenkillingPctThird(),
    val isEmpty: Boolean = false
) : UIStats() {
    // Game total for the home and away sides. Nothing here ties it to BlockedFirst, BlockedSecond
    // and BlockedThird; each is set on its own, so the total need not equal the three periods
    // added up.
    data class Blocked(
        val home: Int = 0,
        val away: Int = 0
    )

    // Same shape as Blocked but a separate type, so values for different periods cannot be swapped
    // by mistake, and BlockedFirst(1, 2) never equals BlockedSecond(1, 2).
    data class BlockedFirst(
        val home: Int = 0,
        val away: Int = 0
    )

    data class BlockedSecond(
        val home: Int = 0,
        val away: Int = 0
    )

    data class BlockedThird(
        val home: Int = 0,
        val away: Int = 0
    )

    // A default of 0 for either side reads the same as a real zero count; the class cannot tell an
    // absent value from none scored.
    data class EmptyNetGoals(
        val home: Int = 0,
        val away: Int = 0
    )
}
