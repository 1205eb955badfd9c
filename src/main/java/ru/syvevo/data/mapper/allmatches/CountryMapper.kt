package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UICountry
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Country

@Single
class CountryMapper : Mapper<Country?, UICountry> {

    /**
     * Code and logo are always empty strings here, whatever the input holds; only id, nameRu and
     * nameEn come from the response.
     */
    override fun transform(data: Country?): UICountry {
        return UICountry(
            id = data?.id.orDefault(),
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            code = "",
            logo = ""
        )
    }

}
