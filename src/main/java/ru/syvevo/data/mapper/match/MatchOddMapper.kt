/*
 * Maps a single nullable Odd to a UIOdd. Unlike MatchOddListMapper, it returns an object with null
 * fields rather than null when the input is missing.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIOdd
import ru.syvevo.entities.response.matches.Odd

@Single
class MatchOddMapper : Mapper<Odd?, UIOdd> {
    override fun transform(data: Odd?): UIOdd = UIOdd(
        bkId = data?.bkId,
        odd1 = data?.odd1,
        odd2 = data?.odd2,
        oddX = data?.oddX
    )
}
