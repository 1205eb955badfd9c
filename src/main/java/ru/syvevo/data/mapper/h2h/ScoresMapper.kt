/*
 * Copies participantId, period and value from a nullable ScoreResponse into a UIScoresModel with
 * orDefault for each. A null period therefore becomes the fallback here, unlike in
 * MatchDataMapper's lookup, where it stays null.
 */
package ru.syvevo.data.mapper.h2h

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.h2h.UIScoresModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.h2h.ScoreResponse

@Single
class ScoresMapper : Mapper<ScoreResponse?, UIScoresModel> {

    override fun transform(data: ScoreResponse?): UIScoresModel =
        UIScoresModel(
            participantId = data?.participantId.orDefault(),
            period = data?.period.orDefault(),
            value = data?.value.orDefault()
        )
}
