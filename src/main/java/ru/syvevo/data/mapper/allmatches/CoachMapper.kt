package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UICoach
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Coach

@Single
class CoachMapper(
    private val countryMapper: CountryMapper
): Mapper<Coach?, UICoach> {

    /**
     * A null coach passes null on to CountryMapper, which still returns a UICountry, so the
     * country is never null here.
     */
    override fun transform(data: Coach?): UICoach {
        return UICoach(
            id = data?.id.orDefault(),
            name = data?.name.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            nameRu = data?.nameRu.orEmpty(),
            country = countryMapper.transform(data?.country)
        )
    }

}
