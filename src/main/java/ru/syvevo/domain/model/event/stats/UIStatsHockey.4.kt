package ru.syvevo.domain.model.event.stats

/**
 * Hockey match statistics: each value for the whole game and for the first, second and third period.
 */
data class UIStatsHockey (
    val goals:Goals,
    val goalsFirst:GoalsFirst,
    val goalsSecond:GoalsSecond,
    val goalsThird:GoalsThird,

    val blocked:Blocked,
    val blockedFirst:BlockedFirst,
    val blockedSecond:BlockedSecond,
    val blockedThird:BlockedThird,

    val saves:Saves,
    val savesFirst:SavesFirst,
    val savesSecond:SavesSecond,
    val savesThird:SavesThird,

    val penalties:Penalties,
    val penaltiesFirst:PenaltiesFirst,
    val penaltiesSecond:PenaltiesSecond,
    val penaltiesThird:PenaltiesThird,

    val pim:Pim,
    val pimFirst:PimFirst,
    val pimSecond:PimSecond,
    val pimThird:PimThird,

    val hits:Hits,
    val hitsFirst:HitsFirst,
    val hitsSecond:HitsSecond,
    val hitsThird:HitsThird,

    val faceoffsWon:FaceoffsWon,
    val faceoffsWonFirst:FaceoffsWonFirst,
    val faceoffsWonSecond:FaceoffsWonSecond,
    val faceoffsWonThird:FaceoffsWonThird,

    val faceoffsWonRate: FaceoffsWonRate,
    val faceoffsWonRateFirst:FaceoffsWonRateFirst,
    val faceoffsWonRateSecond: FaceoffsWonRateSecond,
    val faceoffsWonRateThird: FaceoffsWonRateThird,

    val giveaways:Giveaways,
    val giveawaysFirst:GiveawaysFirst,
    val giveawaysSecond:GiveawaysSecond,
    val giveawaysThird:GiveawaysThird,

    val takeaways:Takeaways,
    val takeawaysFirst:TakeawaysFirst,
    val takeawaysSecond:TakeawaysSecond,
    val takeawaysThird:TakeawaysThird,

    val goalsInPowerplay:GoalsInPowerplay,
    val goalsInPowerplayFirst:GoalsInPowerplayFirst,
    val goalsInPowerplaySecond:GoalsInPowerplaySecond,
    val goalsInPowerplayThird:GoalsInPowerplayThird,

    val shorthandedGoals:ShorthandedGoals,
    val shorthandedGoalsFirst:ShorthandedGoalsFirst,
    val shorthandedGoalsSecond:ShorthandedGoalsSecond,
    val shorthandedGoalsThird:ShorthandedGoalsThird,

    val emptyNetGoals:EmptyNetGoals,
    val emptyNetGoalsFirst:EmptyNetGoalsFirst,
    val emptyNetGoalsSecond:EmptyNetGoalsSecond,
    val emptyNetGoalsThird:EmptyNetGoalsThird,

    val shotsOnGoal:ShotsOnGoal,
    val shotsOnGoalFirst: ShotsOnGoalFirst,
    val shotsOnGoalSecond: ShotsOnGoalSecond,
    val shotsOnGoalThird:ShotsOnGoalThird,

    val shootingPct:ShootingPct,
    val shootingPctFirst: ShootingPctFirst,
    val shootingPctSecond: ShootingPctSecond,
    val shootingPctThird:ShootingPctThird,

    val powerplayPct:PowerplayPct,
    val powerplayPctFirst: PowerplayPctFirst,
    val powerplayPctSecond: PowerplayPctSecond,
    val powerplayPctThird:PowerplayPctThird,

    val savesPct:SavesPct,
    val savesPctFirst: SavesPctFirst,
    val savesPctSecond: SavesPctSecond,
    val savesPctThird:SavesPctThird,

    val penkillingPct:PenkillingPct,
    val penkillingPctFirst: PenkillingPctFirst,
    val penkillingPctSecond: PenkillingPctSecond,
    val penkillingPctThird:PenkillingPctThird,
    val isEmpty: Boolean
): UIStats()
