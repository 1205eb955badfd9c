/*
 * Maps the attributes of one past match to the UI model and hands each side to its team mapper.
 * Both team mappers are called even when the input is null.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIAttributesLastMatches
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.AttributesLastMatches

@Single
class AttributesLasMatchesMapper (
    private val homeMapper: HomeTeamMapper,
    private val awayMapper: AwayTeamMapper
) :Mapper<AttributesLastMatches?, UIAttributesLastMatches> {
    override fun transform(data: AttributesLastMatches?): UIAttributesLastMatches =
        UIAttributesLastMatches(
            id = data?.id.orDefault(),
            dateTime = data?.dateTime.orEmpty(),
            home = homeMapper.transform(data?.home),
            away = awayMapper.transform(data?.away)
        )

}
