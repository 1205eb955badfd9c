/*
 * Copies the pros and cons collections of a nullable response into lists for the UI model. A null
 * response or a null collection gives an empty list.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bookmaker.UIProsConsBookmaker
import ru.syvevo.entities.responce.bonuses.ProsConsBookmakers

@Single
class BonusProsConsBookmakerMapper : Mapper<ProsConsBookmakers?, UIProsConsBookmaker> {
    override fun transform(data: ProsConsBookmakers?) = UIProsConsBookmaker(
        pros = data?.pros?.toList().orEmpty(),
        cons = data?.cons?.toList().orEmpty()
    )
}
