/*
 * Maps a nullable Coach into a UICoach. Its country goes through CountryMapper, which always
 * returns a UICountry, while id and name fields stay null when missing.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UICoach
import ru.syvevo.entities.response.matches.Coach

@Single
class CoachMapper(
    private val countryMapper: CountryMapper,
) : Mapper<Coach?, UICoach> {
    override fun transform(data: Coach?): UICoach = UICoach(
        country = countryMapper.transform(data?.country),
        id = data?.id,
        name = data?.name,
        nameEn = data?.nameEn,
        nameRu = data?.nameRu
    )
}
