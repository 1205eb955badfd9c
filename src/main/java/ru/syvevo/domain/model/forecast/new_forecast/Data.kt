/*
 * Holds one forecast record as a Java-serializable data class whose fields are all nullable, so
 * any of them may be absent.
 */
package ru.syvevo.domain.model.forecast.new_forecast

import java.io.Serializable

/**
 * All properties are mutable with defaults, so the no-argument constructor works. Every default is
 * null except user, which starts as a new User. Java serialization of this object also writes that
 * User, so it fails unless User is serializable.
 */
data class Data(
    var id: String? = null,
    var userId: String? = null,
    var user: User? = User(),
    var competitionId: String? = null,
    var tournamentId: Int? = null,
    var matchId: Int? = null,
    var firstTeamId: Int? = null,
    var secondTeamId: Int? = null,
    var sportId: Int? = null,
    var betType: String? = null,
    var coefficient: Double? = null,
    var text: String? = null,
    var bet: String? = null,
    var eventTitle: String? = null,
    var eventTime: String? = null,
    var firstTeamLogo: String? = null,
    var secondTeamLogo: String? = null,
    var firstTeamName: String? = null,
    var secondTeamName: String? = null,
    var eventResult: String? = null,
    var eventStatus: String? = null,
    var profit: Int? = null,
    var bookmakerId: String? = null,
    var betStatus: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var isScoringBestResultsBet: Boolean? = null,
    var isDoublePoints: Boolean? = null,
): Serializable
