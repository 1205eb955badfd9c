/*
 * Turns a nullable awards response into the UI awards model and passes each nomination to the
 * injected nominations mapper.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bookmaker.UIAwards
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.RbAwards

@Single
class AwardsMapper(private val nominationsMapper: NominationsMapper) : Mapper<RbAwards?, UIAwards> {
    override fun transform(data: RbAwards?): UIAwards {
        return UIAwards(
            year = data?.year.orDefault(),
            nominations = data?.nominations?.map {
                nominationsMapper.transform(it)
            } ?: emptyList()
        )
    }
}
