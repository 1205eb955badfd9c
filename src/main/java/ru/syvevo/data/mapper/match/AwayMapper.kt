/*
 * Converts a nullable away-team response into a UIAway. The coach goes through CoachMapper, so a
 * null input still yields a UIAway that holds a non-null UICoach.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIAway
import ru.syvevo.entities.response.matches.Away

@Single
class AwayMapper(
    private val coachMapper: CoachMapper,
) : Mapper<Away?, UIAway> {
    override fun transform(data: Away?): UIAway = UIAway(
        coach = coachMapper.transform(data?.coach),
        goals = data?.goals,
        goalsFirst = data?.goalsFirst,
        id = data?.id,
        logo = data?.logo,
        nameEn = data?.nameEn,
        nameRu = data?.nameRu
    )
}
