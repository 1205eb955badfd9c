/*
 * Carries the isPresented flag from the league DTO into the domain ForecastLeagueModel.
 */
@file:JvmName("ForecastLeagueMapperKt")

package ru.syvevo.data.mapper.apphosting

import ru.syvevo.domain.model.apphosting.ForecastLeagueModel
import ru.syvevo.entities.response.apphosting.ForecastLeagueModelDto

fun ForecastLeagueModelDto.toForecastLeagueModel(): ForecastLeagueModel =
    ForecastLeagueModel(
        isPresented = isPresented,
    )
