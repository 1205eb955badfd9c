/*
 * Converts a possibly null bookmaker response into a non-null UIBookmakerNew. Each missing text
 * field becomes an empty string, and each other missing field takes whatever orDefault supplies,
 * so a null response still gives a complete model.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.bookmaker_new.UIBookmakerNew
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonuses.bookmakerNew.DataBookmakerResponseNew

@Single
class BookmakerInfoMapperNew : Mapper<DataBookmakerResponseNew?, UIBookmakerNew> {
    /**
     * A null data makes every safe call yield null, so the result holds only empty strings and
     * orDefault values rather than throwing.
     */
    override fun transform(data: DataBookmakerResponseNew?): UIBookmakerNew {
        return UIBookmakerNew(
            contractSigned = data?.contractSigned.orDefault(),
            createdAt =  data?.createdAt.orEmpty(),
            id = data?.id.orDefault(),
            info =  data?.info.orEmpty(),
            legal = data?.legal.orDefault(),
            link =  data?.link.orEmpty(),
            logo =  data?.logo.orEmpty(),
            name =  data?.name.orEmpty(),
            priority = data?.priority.orDefault(),
            refLink =  data?.refLink.orEmpty(),
            slug =  data?.slug.orEmpty(),
            updatedAt = data?.updatedAt.orEmpty()
        )
    }
}
