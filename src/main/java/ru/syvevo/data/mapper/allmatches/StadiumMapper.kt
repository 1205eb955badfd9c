/*
 * Converts a nullable stadium into UIStadium, delegating city and country to their mappers.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIStadium
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.Stadium

@Single
class StadiumMapper(
    private val countryMapper: CountryMapper,
    private val cityMapper: CityMapper
) : Mapper<Stadium?, UIStadium>{
    /**
     * A null stadium gives empty names, a capacity from orDefault, and null passed to both the
     * city and country mappers.
     */
    override fun transform(data: Stadium?): UIStadium {
        return UIStadium(
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: "",
            capacity = data?.capacity.orDefault(),
            city = cityMapper.transform(data?.city),
            country = countryMapper.transform(data?.country)
        )
    }
}
