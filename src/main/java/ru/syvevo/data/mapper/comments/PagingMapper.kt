/*
 * Maps pagination to a count and a hasMore flag. A missing response or field becomes 0 and false,
 * so the page reads as having nothing more to load.
 */
package ru.syvevo.data.mapper.comments

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.comments.UIPagination
import ru.syvevo.entities.response.PaginationResponse

@Single
class PagingMapper : Mapper<PaginationResponse?, UIPagination> {
    override fun transform(data: PaginationResponse?): UIPagination {
        return UIPagination(
            count = data?.count ?: 0,
            hasMore = data?.more ?: false
        )
    }
}
