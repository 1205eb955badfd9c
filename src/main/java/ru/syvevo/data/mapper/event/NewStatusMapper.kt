/*
 * Translates a raw status string from the response into a UIStatus value.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIStatus

@Single
class NewStatusMapper : Mapper<String?, UIStatus> {
    override fun transform(data: String?): UIStatus {
        // Matching is exact and case-sensitive; retired, walkover and is-over all collapse into
        // IS_OVER, and null or any unlisted string falls through to NONE.
        return when (data) {
            "not-started" -> UIStatus.NOT_STARTED
            "live" -> UIStatus.LIVE
            "interrupted" -> UIStatus.INTERRUPTED
            "retired", "walkover", "is-over" -> UIStatus.IS_OVER
            else -> UIStatus.NONE
        }
    }
}
