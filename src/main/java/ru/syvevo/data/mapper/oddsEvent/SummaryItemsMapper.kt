/*
 * Maps a keyed set of summary responses to UI summaries, keeping every key and passing each value
 * to SummaryMapper. A null map gives an empty map, not null.
 */
package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddsEvent.UISummary
import ru.syvevo.entities.response.oddsEvents.SummaryItemResponse

@Single
class SummaryItemsMapper(
    private val summaryMapper: SummaryMapper
) : Mapper<Map<String, SummaryItemResponse>?, Map<String, UISummary>> {

    override fun transform(data: Map<String, SummaryItemResponse>?): Map<String, UISummary> {
        return data?.mapValues { (_, summaryItem) ->
        summaryMapper.transform(summaryItem)
        } ?: mapOf()
    }
}
