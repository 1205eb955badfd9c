/*
 * Copies the English and Russian weather condition names into UIWeatherCondition.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIWeatherCondition
import ru.syvevo.entities.response.allmatches.WeatherCondition

@Single
class WeatherConditionMapper: Mapper<WeatherCondition?, UIWeatherCondition> {

    /**
     * A null condition or a missing name gives an empty string, never null.
     */
    override fun transform(data: WeatherCondition?): UIWeatherCondition = UIWeatherCondition(
        nameEn = data?.nameEn ?: "",
        nameRu = data?.nameRu ?: ""
    )
}
