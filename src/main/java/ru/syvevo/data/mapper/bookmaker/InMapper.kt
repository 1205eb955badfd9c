/*
 * Maps a possibly null deposit entry to UIInData, carrying only min, with orDefault covering a
 * missing value.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bookmaker.UIInData
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.InResponce

@Single
class InMapper : Mapper<InResponce?, UIInData> {
    override fun transform(data: InResponce?): UIInData {
        return UIInData(min = data?.min.orDefault())
    }
}
