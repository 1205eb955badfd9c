/*
 * Turns a nullable filter item response into a UI filter item and is registered as a Koin
 * singleton. A null input gives an empty name and orDefault fallbacks for the id and the isTsupis
 * flag.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonuses.FilterItemResponse

@Single
class BonusFilterMapper : Mapper<FilterItemResponse?, UIFilterItem> {
    override fun transform(data: FilterItemResponse?): UIFilterItem =
        UIFilterItem(
            id = data?.id.orDefault(),
            name = data?.name ?: "",
            isTsupis = data?.isTsupis.orDefault()
        )
}
