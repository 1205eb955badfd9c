/*
 * Maps a nullable weather condition to UIWeatherCondition, keeping its English and Russian names
 * and using an empty string for any missing name, including when the whole condition is null.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIWeatherCondition
import ru.syvevo.entities.response.events.newevents.WeatherCondition

@Single
class WeatherConditionMapper : Mapper<WeatherCondition?, UIWeatherCondition> {

    override fun transform(data: WeatherCondition?): UIWeatherCondition {
        return UIWeatherCondition(
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: ""
        )
    }

}
