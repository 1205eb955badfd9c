/*
 * Converts a possibly null Stadium into a UIStadium, with empty names and an orDefault capacity
 * for missing data. City and country are always passed on, even as null, so their own mappers
 * choose the defaults.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIStadium
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.Stadium

@Single
class StadiumMapper(
    private val countryMapper: CountryMapper,
    private val cityMapper: CityMapper,
): Mapper<Stadium?, UIStadium> {
    override fun transform(data: Stadium?) =
        UIStadium(
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: "",
            capacity = data?.capacity.orDefault(),
            city = cityMapper.transform(data?.city),
            country = countryMapper.transform(data?.country)
        )
}
