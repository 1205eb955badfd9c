/*
 * Converts a single timeline score into the UI score model; TimelineMapper applies it to every
 * score of an event.
 */
package ru.syvevo.data.mapper.timeline

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.h2h.UIScoresModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.timeline.Score

@Single
class TimeLineScoreMapper : Mapper<Score, UIScoresModel> {

    override fun transform(data: Score): UIScoresModel {
        // participantId is widened to Long, a null periodId becomes orDefault's fallback, and
        // value passes through unchanged.
        return UIScoresModel(
            participantId = data.participantId.toLong(),
            period = data.periodId.orDefault(),
            value = data.value
        )
    }
}
