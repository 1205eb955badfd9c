/*
 * Converts a nullable list of Odd into a list of UIOdd, copying bkId, odd1, odd2 and oddX for each
 * element in order.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIOdd
import ru.syvevo.entities.response.matches.Odd

@Single
class MatchOddListMapper : Mapper<List<Odd>?, List<UIOdd>?> {
    /**
     * A null list yields null, not an empty list.
     */
    override fun transform(data: List<Odd>?): List<UIOdd>? =
        data?.map {
            UIOdd(
                bkId = it.bkId,
                odd1 = it.odd1,
                odd2 = it.odd2,
                oddX = it.oddX
            )
        }
}
