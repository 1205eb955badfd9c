/*
 * Converts the data-layer forecast response models into their domain counterparts using extension
 * functions that call each other from the top down. The page wrapper maps each Data item, each
 * item maps its optional User, and the User maps its optional premium objects. A separate pair
 * converts competition data and its parameter list. Fields are copied without defaults, so
 * nullable parts such as user, premiumStatus and premiumStatusState stay null in the result. The
 * data and domain layers use the same type names, so the domain types are written with full
 * package names.
 */
@file:JvmName("ForecastNewApiMapperKt")

package ru.syvevo.data.mapper.forecastMapper

import ru.syvevo.data.model.new_forecast.CompetitionDataDto
import ru.syvevo.data.model.new_forecast.CompetitionsParamsDto
import ru.syvevo.data.model.new_forecast.Data
import ru.syvevo.data.model.new_forecast.PremiumStatus
import ru.syvevo.data.model.new_forecast.PremiumStatusState
import ru.syvevo.data.model.new_forecast.User
import ru.syvevo.domain.model.forecast.new_forecast.CompetitionData
import ru.syvevo.domain.model.forecast.new_forecast.CompetitionsParams
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel

/**
 * page and total are copied as they are, and the mapped items are collected into a new MutableList
 * so the domain model can change its list without touching the response's list.
 */
fun ru.syvevo.data.model.new_forecast.ForecastNewModel.toForecastNewModel(): ForecastNewModel {
    return ForecastNewModel(
        page = page,
        total = total,
        data = data.map { it.toData() }.toMutableList()
    )
}

/**
 * Fields are copied unchanged. Only user goes through a further mapper, and a null user stays
 * null.
 */
fun Data.toData() : ru.syvevo.domain.model.forecast.new_forecast.Data {
    return ru.syvevo.domain.model.forecast.new_forecast.Data(
        id = id,
        userId = userId,
        user = user?.toUser(),
        competitionId = competitionId,
        tournamentId = tournamentId,
        matchId = matchId,
        firstTeamId = firstTeamId,
        secondTeamId = secondTeamId,
        sportId = sportId,
        betType = betType,
        coefficient = coefficient,
        text = text,
        bet = bet,
        eventTitle = eventTitle,
        eventTime = eventTime,
        firstTeamLogo = firstTeamLogo,
        secondTeamLogo = secondTeamLogo,
        firstTeamName = firstTeamName,
        secondTeamName = secondTeamName,
        eventResult = eventResult,
        eventStatus = eventStatus,
        profit = profit,
        bookmakerId = bookmakerId,
        betStatus = betStatus,
        createdAt = createdAt,
        updatedAt = updatedAt,
        isScoringBestResultsBet = isScoringBestResultsBet,
        isDoublePoints = isDoublePoints
    )

}

fun User.toUser() : ru.syvevo.domain.model.forecast.new_forecast.User {
    return ru.syvevo.domain.model.forecast.new_forecast.User(
        id = id,
        firstName = firstName,
        lastName = lastName,
        initials = initials,
        slug = slug,
        label = label,
        uri = uri,
        avatar = avatar,
        premiumStatus = premiumStatus?.toPremiumStatus(),
        premiumIsTrial = premiumIsTrial,
        premiumStatusState = premiumStatusState?.toPremiumStatusState()
    )
}

/**
 * Builds a domain PremiumStatus with its no-argument constructor and reads nothing from the
 * receiver, so the result only records that a status was present.
 */
fun PremiumStatus.toPremiumStatus() : ru.syvevo.domain.model.forecast.new_forecast.PremiumStatus {
    return ru.syvevo.domain.model.forecast.new_forecast.PremiumStatus()
}

/**
 * Like toPremiumStatus, this reads nothing from the receiver.
 */
fun PremiumStatusState.toPremiumStatusState() : ru.syvevo.domain.model.forecast.new_forecast.PremiumStatusState {
    return ru.syvevo.domain.model.forecast.new_forecast.PremiumStatusState()
}

/**
 * Entries are mapped in order, and an empty list gives an empty list.
 */
fun CompetitionDataDto.toCompetitionData() : CompetitionData {
    return CompetitionData(
        data = data.map { it.toCompetitionsParams() }
    )
}

fun CompetitionsParamsDto.toCompetitionsParams() : CompetitionsParams {
    return CompetitionsParams(
        competitionId = competitionId,
        haveTournaments = haveTournaments,
        tournamentId = tournamentId,
        hasUserBet = hasUserBet
    )
}
