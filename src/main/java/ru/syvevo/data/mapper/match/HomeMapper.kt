/*
 * Converts a nullable home-team response into a UIHome, field for field as AwayMapper does. The
 * coach goes through CoachMapper, so it is a UICoach object even when data is null.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIHome
import ru.syvevo.entities.response.matches.Home

@Single
class HomeMapper(
    private val coachMapper: CoachMapper
) : Mapper<Home?, UIHome> {
    override fun transform(data: Home?): UIHome = UIHome(
        coach = coachMapper.transform(data?.coach),
        goals = data?.goals,
        goalsFirst = data?.goalsFirst,
        id = data?.id,
        logo = data?.logo,
        nameEn = data?.nameEn,
        nameRu = data?.nameRu
    )
}
