/*
 * Maps a nullable Country to a UICountry with non-null fields: absent text becomes an empty string
 * and a missing id is resolved by orDefault.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UICountry
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Country

@Single
class CountryMapper : Mapper<Country?, UICountry> {
    override fun transform(data: Country?): UICountry = UICountry(
        id = data?.id.orDefault(),
        logo = data?.logo ?: "",
        nameEn = data?.nameEn ?: "",
        nameRu = data?.nameRu ?: ""
    )
}
