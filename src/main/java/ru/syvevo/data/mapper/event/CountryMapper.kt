/*
 * Maps a country to its UI model, taking the id and both names from the input.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UICountry
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Country

@Single
class CountryMapper : Mapper<Country?, UICountry>{
    override fun transform(data: Country?): UICountry {
        // A null country still gives a model, with empty names.
        return UICountry(
            id = data?.id.orDefault(),
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            logo = "",
            code = "",
        )
    }
}
