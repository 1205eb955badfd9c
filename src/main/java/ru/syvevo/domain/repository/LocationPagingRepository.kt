/*
 * Exposes locations only as a Pager with Int page keys and no filter arguments.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import ru.syvevo.domain.model.location.UILocationModel

interface LocationPagingRepository {
    fun getLocations(): Pager<Int, UILocationModel>
}
