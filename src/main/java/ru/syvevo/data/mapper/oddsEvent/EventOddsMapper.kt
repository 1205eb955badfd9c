/*
 * Maps a nullable event odds response to UIEventOddsModel. The safe calls let a null response
 * still give a model with empty title and league, and with date and eeid taken from orDefault.
 */
package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddsEvent.UIEventOddsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.EventOddsResponse

@Single
class EventOddsMapper : Mapper<EventOddsResponse?, UIEventOddsModel> {

    override fun transform(data: EventOddsResponse?): UIEventOddsModel {
        return UIEventOddsModel(
            eventTitle = data?.title ?: "",
            eventDate = data?.eventDate.orDefault(),
            eeid = data?.eeid.orDefault(),
            league = data?.league ?: ""
        )
    }
}
