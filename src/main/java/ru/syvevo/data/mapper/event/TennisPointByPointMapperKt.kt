/*
 * Helpers for point-by-point tennis data. calculateScores copies the response with running game
 * counts per set, and generatePointDisplays decides who won each point from how the score moved
 * between consecutive points.
 */
@file:JvmName("TennisPointByPointMapperKt")

package ru.syvevo.data.mapper.event

import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.entities.response.pointByPoint.TennisDataPointByPoint

fun TennisDataPointByPoint?.calculateScores(): TennisDataPointByPoint? {
    return this?.copy(
        sets = this.sets?.map { set ->
            set.copy(
                games = set.games?.let { g ->
                    var scoreHome = 0
                    // The counters are declared inside each set's lambda, so the tallies restart
                    // in every set. For wins home, away, home, the games get 1-0, 1-1, 2-1.
                    var scoreAway = 0
                    g.map { game ->
                        val isWinnerHome = game.win == "home"
                        val isWinnerAway = game.win == "away"
                        if (isWinnerHome) scoreHome++
                        if (isWinnerAway) scoreAway++
                        game.copy(
                            scoreHome = scoreHome,
                            scoreAway = scoreAway
                        )
                    }
                }
            )
        }
    )
}

fun List<UiTennisPointByPoint.UiTennisPoint>.generatePointDisplays(): List<UiTennisPointByPoint.UiTennisPoint> {
    if (isEmpty()) return emptyList()
    val displayPoints = mutableListOf<UiTennisPointByPoint.UiTennisPoint>()
    // The first point has no predecessor, so its winner is whoever leads in it; equal scores mark
    // neither side.
    val initialWinnerHome = get(0).homeScore > get(0).awayScore
    val initialWinnerAway = get(0).awayScore > get(0).homeScore
    displayPoints.add(get(0).copy(isWinnerHome = initialWinnerHome, isWinnerAway = initialWinnerAway))
    for (i in 1 until size) {
        val currentPoint = get(i)
        val previousPoint = get(i - 1)
        // Losing an advantage (A -> 40) does not mark the point as won
        val isWinnerHome = if (previousPoint.homeStr == "A" && currentPoint.homeStr == "40")
            false
        else
            currentPoint.homeScore != previousPoint.homeScore || currentPoint.homeStr != previousPoint.homeStr
        val isWinnerAway = if (previousPoint.awayStr == "A" && currentPoint.awayStr == "40")
            false
        else
            currentPoint.awayScore != previousPoint.awayScore || currentPoint.awayStr != previousPoint.awayStr
        displayPoints.add(
            currentPoint.copy(
                isWinnerHome = isWinnerHome,
                isWinnerAway = isWinnerAway,
            )
        )
    }
    return displayPoints
}
