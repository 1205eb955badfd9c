package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddsEvent.UISummary
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.SummaryItemResponse

@Single
class SummaryMapper : Mapper<SummaryItemResponse?, UISummary> {

    /**
     * A null item still yields a UISummary with every field taken from orDefault(). A missing item
     * then looks the same as one whose values equal those defaults.
     */
    override fun transform(data: SummaryItemResponse?): UISummary {
        return UISummary(
            summary33 = data?.get33().orDefault(),
            summary36 = data?.get36().orDefault(),
            summary37 = data?.get37().orDefault(),
            summary38 = data?.get38().orDefault(),
            summary39 = data?.get39().orDefault(),
            summary40 = data?.get40().orDefault(),
            summary41 = data?.get41().orDefault(),
            summary42 = data?.get42().orDefault(),
            summary43 = data?.get43().orDefault(),
            summary44 = data?.get44().orDefault(),
            summary45 = data?.get45().orDefault(),
            summary46 = data?.get46().orDefault(),
            summary47 = data?.get47().orDefault(),

        )
    }
}
