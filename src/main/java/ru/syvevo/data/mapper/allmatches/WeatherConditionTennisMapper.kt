/*
 * Copies the names from the tennis response's nested WeatherCondition type into the shared
 * UIWeatherCondition model.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIWeatherCondition
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse

@Single
class WeatherConditionTennisMapper: Mapper<TennisMatchesLeagueResponse.WeatherCondition?, UIWeatherCondition> {

    /**
     * Null input or missing names map to empty strings, so the result never holds null names.
     */
    override fun transform(data: TennisMatchesLeagueResponse.WeatherCondition?): UIWeatherCondition = UIWeatherCondition(
        nameEn = data?.nameEn ?: "",
        nameRu = data?.nameRu ?: ""
    )
}
