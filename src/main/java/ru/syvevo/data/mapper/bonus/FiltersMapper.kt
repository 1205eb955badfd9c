/*
 * Builds the UI filter set by running every bookmaker entry and every type entry through the
 * shared BonusFilterMapper, keeping both lists in their original order and size.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIFilters
import ru.syvevo.entities.response.bonuses.FilterResponse

@Single
class FiltersMapper(
    private val filterMapper: BonusFilterMapper
) : Mapper<FilterResponse, UIFilters> {

    override fun transform(data: FilterResponse): UIFilters {
        return UIFilters(
            bookmakers = data.bookmakers.map { filterMapper.transform(it) },
            types = data.types.map { filterMapper.transform(it) },
        )
    }
}
