/*
 * Maps a raw match status string onto UIStatus, folding several finished-match strings into one
 * value.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIStatus

@Single
class StatusMapper : Mapper<String?, UIStatus> {
    /**
     * is-over, retired and walkover all yield IS_OVER, while null or any other string falls to
     * NONE.
     */
    override fun transform(data: String?): UIStatus = when(data) {
        "interrupted" -> UIStatus.INTERRUPTED
        "not-started" -> UIStatus.NOT_STARTED
        "live" -> UIStatus.LIVE
        "is-over" -> UIStatus.IS_OVER
        "retired" -> UIStatus.IS_OVER
        "walkover" -> UIStatus.IS_OVER
        else -> UIStatus.NONE
    }
}
