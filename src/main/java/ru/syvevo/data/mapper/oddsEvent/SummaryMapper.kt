/*
 * Copies the numbered fields of one SummaryItemResponse into a UISummary one by one. A null
 * response or any null field falls back through orDefault instead of failing.
 */
package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddsEvent.UISummary
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.SummaryItemResponse

@Single
class SummaryMapper : Mapper<SummaryItemResponse?, UISummary> {

    override fun transform(data: SummaryItemResponse?): UISummary {
        // Only fields 33 and 36 through 47 are copied, so a new response field needs its own line
        // here and in UISummary.
        return UISummary(
            summary33 = data?.`33`.orDefault(),
            summary36 = data?.`36`.orDefault(),
            summary37 = data?.`37`.orDefault(),
            summary38 = data?.`38`.orDefault(),
            summary39 = data?.`39`.orDefault(),
            summary40 = data?.`40`.orDefault(),
            summary41 = data?.`41`.orDefault(),
            summary42 = data?.`42`.orDefault(),
            summary43 = data?.`43`.orDefault(),
            summary44 = data?.`44`.orDefault(),
            summary45 = data?.`45`.orDefault(),
            summary46 = data?.`46`.orDefault(),
            summary47 = data?.`47`.orDefault(),

        )
    }
}
